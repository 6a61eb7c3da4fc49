/*
 * Per-step callback; TweenMotionMove passes its total time, delay included, as elapsed.
 */
package com.evravo.animations;

/** Called at every step of a running tween with the time it has run, in ms. */
public interface OnTweenUpdateListener {
    void OnUpdate(Tween tween, long elapsed);
}
