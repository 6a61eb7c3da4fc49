/*
 * Linear move of an Image toward a fixed point: update sums the time, waits out the delay, then
 * interpolates from the position read on the first step past it.
 */
package com.evravo.animations;

import com.evravo.graphics.Image;

/**
 * After delay ms, moves the target from where it stands then to (x, y) over duration ms, in
 * design units; OnUpdate is called at each step and OnComplete once, at the end.
 */
public class TweenMotionMove extends Tween {
    private final long delay;
    private final long duration;
    private final Image target;
    private final int toX;
    private final int toY;
    private int fromX;
    private int fromY;
    /**
     * Sum of every elapsed passed to update, delay included.
     */
    private long total;
    private boolean started;
    private boolean done;

    public TweenMotionMove(long delay, long duration, Image target, int x, int y) {
        this.delay = delay;
        this.duration = duration;
        this.target = target;
        this.toX = x;
        this.toY = y;
    }

    @Override
    public void update(long elapsed) {
        if (done) return;
        total += elapsed;
        if (total < delay) return;
        // The start point is read only now, so moves made to the target during the delay are kept.
        if (!started) {
            started = true;
            fromX = target.getX();
            fromY = target.getY();
        }
        // Example: delay 100, duration 200 and total 150 give p = 0.25, so a move from 0 to 100
        // lands at 25; a duration of 0 or less jumps straight to the end.
        float p = duration <= 0 ? 1f : Math.min(1f, (total - delay) / (float) duration);
        target.setXY(Math.round(fromX + (toX - fromX) * p), Math.round(fromY + (toY - fromY) * p));
        if (updateListener != null) updateListener.OnUpdate(this, total);
        if (p >= 1f) {
            // Set before the callback so later updates return at once and OnComplete fires only
            // once.
            done = true;
            if (completeListener != null) completeListener.OnComplete(this);
        }
    }
}
