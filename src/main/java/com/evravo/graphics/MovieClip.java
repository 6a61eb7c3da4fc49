/*
 * Frame animation driven by the stage's step: advance turns elapsed time into whole frames at fps,
 * and currentBitmap hands the current frame to Image.draw. A clip starts stopped until play is
 * called, and the frame list must not be empty, since the constructor reads its first entry.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * An Image over frames shown at fps frames a second. A looping clip cycles; one that does not
 * stops on its last frame and calls OnComplete once.
 */
public class MovieClip extends Image {
    private ArrayList<Bitmap> frames;
    private final int fps;
    private int frame;
    private long time;
    private boolean playing;
    private boolean loop = true;
    private boolean done;
    private OnMovieClipCompleteListener listener;

    public MovieClip(ArrayList<Bitmap> frames, int fps) {
        // The first frame's size becomes the source rect used for every frame.
        super(frames.get(0));
        this.frames = frames;
        this.fps = fps;
    }

    /** Plays on from the shown frame, or from the first once the clip has completed. */
    public void play() {
        if (done) {
            frame = 0;
            done = false;
        }
        // Leftover fractional time is dropped on each play.
        time = 0;
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** New frames, shown from the first. */
    public void setMovieBitmaps(ArrayList<Bitmap> frames) {
        this.frames = frames;
        frame = 0;
        time = 0;
        done = false;
    }

    public void setOnMovieClipCompleteListener(OnMovieClipCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap currentBitmap() {
        return frames.get(frame);
    }

    @Override
    protected void advance(long elapsed) {
        if (!playing) return;
        // time counts in thousandths of a frame
        time += elapsed * fps;
        // The playing check stops extra frames within the same step once a non-looping clip
        // completes.
        while (playing && time >= 1000) {
            time -= 1000;
            if (frame < frames.size() - 1) frame++;
            else if (loop) frame = 0;
            // A non-looping clip completes on reaching the last frame, including one already on it
            // when the next frame time passes.
            if (!loop && frame == frames.size() - 1) {
                playing = false;
                done = true;
                if (listener != null) listener.OnComplete(this);
            }
        }
    }
}
