/*
 * Holds tweens in insertion order and advances each by the same elapsed time; step never drops
 * finished tweens, so they stay listed until RemoveTween.
 */
package com.evravo.animations;

import java.util.ArrayList;

/** The running tweens; the app's frame loop steps them all. */
public class Timeline {
    private final ArrayList<Tween> tweens = new ArrayList<Tween>();

    public void AddTween(Tween tween) {
        tweens.add(tween);
    }

    public void RemoveTween(Tween tween) {
        tweens.remove(tween);
    }

    /** Advances every tween by elapsed ms; a listener may add or remove tweens meanwhile. */
    public void step(long elapsed) {
        // Iterating a copy lets listeners change the list; the contains check skips tweens removed
        // earlier in this pass, and tweens added wait for the next step.
        for (Tween tween : new ArrayList<Tween>(tweens)) {
            if (tweens.contains(tween)) tween.update(elapsed);
        }
    }
}
