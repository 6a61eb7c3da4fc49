/*
 * Exercises the graphics and animation classes on their own, without launching the app. It covers
 * MovieClip frame stepping and completion, Timeline driving TweenMotionMove, Image's on-screen
 * rectangle under global and sprite scale, BitmapLoader reading the atlas descriptions for both
 * locales, and BlurBitmap. Time is fed in by hand through advance and step, so the results do not
 * depend on the looper. The tests set the static Main.ScaleX, ScaleY and ApplicationContext that
 * these classes read.
 */
package com.evravo.graphics;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.Timeline;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs5pk.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.Arrays;

/** The sprites, clips, tweens, atlas and blur that the table is made of. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Makes separate 40 × 20 bitmaps, so assertSame can tell the frames apart.
     */
    private static ArrayList<Bitmap> frames(int n) {
        ArrayList<Bitmap> list = new ArrayList<Bitmap>();
        for (int i = 0; i < n; i++) list.add(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        return list;
    }

    @Test
    public void clipCompletesOnceOnItsLastFrameUnlessItLoops() {
        ArrayList<Bitmap> f = frames(3);
        // The steps below fit 100 ms per frame: 150 ms reaches frame 1 and 250 ms reaches frame 2.
        MovieClip clip = new MovieClip(f, 10);
        final int[] completed = {0};
        clip.setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
            public void OnComplete(MovieClip c) {
                completed[0]++;
            }
        });
        clip.setLoop(false);
        clip.play();
        clip.advance(150);
        assertSame(f.get(1), clip.currentBitmap());
        assertEquals(0, completed[0]);
        clip.advance(100);
        assertSame(f.get(2), clip.currentBitmap());
        // Reaching the last frame without looping fires the listener once; after that, more time
        // neither moves the clip nor fires again.
        assertEquals(1, completed[0]);
        clip.advance(1000);
        assertSame(f.get(2), clip.currentBitmap());
        assertEquals(1, completed[0]);
        clip.play();
        assertSame("replays from the first frame", f.get(0), clip.currentBitmap());

        clip.setLoop(true);
        // When looping, 300 ms over three frames comes round to frame 0 again, and no completion
        // is counted.
        clip.advance(300);
        assertSame(f.get(0), clip.currentBitmap());
        // After stop, time no longer moves the clip.
        clip.stop();
        clip.advance(100);
        assertSame(f.get(0), clip.currentBitmap());
        assertEquals(1, completed[0]);
    }

    @Test
    public void tweenMovesAfterItsDelayAndEndsExactlyOnce() {
        final Image card = new Image(frames(1).get(0));
        card.setXY(10, 20);
        final Timeline timeline = new Timeline();
        final int[] completed = {0};
        // The checks below fit a 100 ms delay followed by a 200 ms move to (50, 80).
        TweenMotionMove move = new TweenMotionMove(100, 200, card, 50, 80);
        move.setOnTweenCompleteListener(new OnTweenCompleteListener() {
            public void OnComplete(Tween tween) {
                completed[0]++;
                // Removing the tween from inside its own completion must not stop the other tween.
                timeline.RemoveTween(tween);
            }
        });
        Image other = new Image(frames(1).get(0));
        timeline.AddTween(move);
        timeline.AddTween(new TweenMotionMove(0, 1000, other, 100, 0));
        // Within the delay nothing moves.
        timeline.step(100);
        assertEquals(Arrays.asList(10, 20), Arrays.asList(card.getX(), card.getY()));
        // Halfway through the move: 10 + (50 − 10) / 2 = 30 and 20 + (80 − 20) / 2 = 50.
        timeline.step(100);
        assertEquals(Arrays.asList(30, 50), Arrays.asList(card.getX(), card.getY()));
        // 350 ms overshoots the end, yet the card stops exactly at the target and completes only
        // once.
        timeline.step(150);
        assertEquals(Arrays.asList(50, 80), Arrays.asList(card.getX(), card.getY()));
        assertEquals(1, completed[0]);
        // 1050 ms in all carries the other tween past its 1000 ms to x = 100.
        timeline.step(700);
        assertEquals(1, completed[0]);
        assertEquals("the other tween runs on", 100, other.getX());
    }

    @Test
    public void displayRectScalesPositionAndSize() {
        Main.ScaleX = 0.5f;
        Main.ScaleY = 0.25f;
        Image sprite = new Image(frames(1).get(0));
        sprite.setXY(10, 8);
        // A 40 × 20 sprite at (10, 8) under scales of 0.5 and 0.25 gives left 5, top 2, right 5 +
        // 20 = 25 and bottom 2 + 5 = 7.
        assertEquals(new Rect(5, 2, 25, 7), sprite.getDisplayRect());
        sprite.setScaleX(2f);
        sprite.setScaleY(2f);
        // A sprite scale of 2 multiplies the position as well as the size: left 10, top 4, 40 wide
        // and 10 high.
        assertEquals(new Rect(10, 4, 50, 14), sprite.getDisplayRect());
        sprite.setSourceRect(new Rect(0, 0, 10, 10));
        // A 10 × 10 source rect replaces the bitmap's size, so the sprite is 10 wide and 5 high on
        // screen.
        assertEquals(new Rect(10, 4, 20, 9), sprite.getDisplayRect());
    }

    @Test
    public void atlasPlacesEachImageOnTheScreen() throws Exception {
        BitmapLoader zh = new BitmapLoader(RuntimeEnvironment.getApplication());
        zh.loadAssets("5pk", "5pk.xml");
        assertEquals(new Rect(0, 0, 360, 640), zh.getRect("5pkbg"));
        assertEquals(new Rect(490, 1000, 700, 1240), zh.getRect("btnstart1"));
        assertEquals(new Rect(173, 680, 255, 798), zh.getRect("back2"));
        assertSame("one file is decoded once", zh.getAssets("back1"), zh.getAssets("back5"));
        // The zh description has no -en entries, so such keys give null.
        assertNull(zh.getAssets("btnbet-en"));
        BitmapLoader en = new BitmapLoader(RuntimeEnvironment.getApplication());
        en.loadAssets("5pk", "5pk-en.xml");
        // The en description keeps the same layout but adds -en art, decoded separately.
        assertEquals(zh.getRect("btnbet"), en.getRect("btnbet"));
        assertNotNull(en.getAssets("btnbet-en"));
        assertNotSame(en.getAssets("btnbet"), en.getAssets("btnbet-en"));
    }

    @Test
    public void blurNeedsTheApplicationContext() {
        Bitmap source = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
        Main.ApplicationContext = null;
        // Without Main.ApplicationContext the blur returns null instead of throwing.
        assertNull(BlurBitmap.getBlur(source, 10f));
        Main.ApplicationContext = RuntimeEnvironment.getApplication();
        Bitmap blurred = BlurBitmap.getBlur(source, 10f);
        assertNotNull(blurred);
        // The blurred copy keeps the source size.
        assertEquals(32, blurred.getWidth());
        assertEquals(16, blurred.getHeight());
        assertNull("a radius above 25 fails", BlurBitmap.getBlur(source, 30f));
        assertEquals("nothing made for a blur is left open", 0, ShadowCloseGuard.getErrors().size());
    }
}
