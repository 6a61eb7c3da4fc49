/*
 * Base for timed changes: subclasses implement update and call the two optional listeners, which
 * stay null until set, so every call must check for null first.
 */
package com.evravo.animations;

/** A change over time, driven by the Timeline it is added to. */
public abstract class Tween {
    protected OnTweenUpdateListener updateListener;
    protected OnTweenCompleteListener completeListener;

    public void setOnTweenUpdateListener(OnTweenUpdateListener listener) {
        updateListener = listener;
    }

    public void setOnTweenCompleteListener(OnTweenCompleteListener listener) {
        completeListener = listener;
    }

    /** Advances the tween by elapsed ms. */
    public abstract void update(long elapsed);
}
