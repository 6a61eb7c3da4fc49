/*
 * Base view for stages: it keeps an ordered sprite list, steps it from the frame loop and paints
 * it in onDraw, leaving update, forceStop and getCanStop to subclasses.
 */
package com.evravo.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * A game stage: a view that draws its sprites in the order they were added. ActionStart and
 * SysStart lock the input; both start locked.
 */
public abstract class baseStage extends View {
    public boolean ActionStart = true;
    public boolean SysStart = true;
    protected final int stageNo;
    private final ArrayList<Image> children = new ArrayList<Image>();
    /**
     * Bitmap filtering smooths sprites scaled to the screen.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public baseStage(Context context, int stageNo) {
        super(context);
        this.stageNo = stageNo;
    }

    public void addChild(Image child) {
        children.add(child);
    }

    /** The frame step: advances every clip by elapsed ms, drawn or not, then calls update(). */
    public void step(long elapsed) {
        // Iterating a copy lets a completion listener add sprites during the step.
        for (Image child : new ArrayList<Image>(children)) child.advance(elapsed);
        update();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later children draw over earlier ones.
        for (Image child : children) child.draw(canvas, paint);
    }

    public abstract void forceStop();

    public abstract boolean getCanStop();

    public abstract void update();
}
