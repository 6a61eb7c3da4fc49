/*
 * Callback a tween makes when it finishes, at most once per tween.
 */
package com.evravo.animations;

/** Called once when a tween reaches its end. */
public interface OnTweenCompleteListener {
    void OnComplete(Tween tween);
}
