/*
 * Set with setOnMovieClipCompleteListener; called from MovieClip.advance during the stage's step.
 */
package com.evravo.graphics;

/** Called once when a clip that does not loop reaches its last frame. */
public interface OnMovieClipCompleteListener {
    void OnComplete(MovieClip clip);
}
