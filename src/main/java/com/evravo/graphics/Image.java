/*
 * Holds a bitmap, its source rect, a design-unit position and a per-sprite scale; the stage calls
 * advance each frame and draw to paint it. Subclasses change what is drawn by overriding
 * currentBitmap, advance or draw, and use toView to turn design units into view pixels.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evravo.fs5pk.Main;

/**
 * A sprite: the source rect of a bitmap, placed in design units of the 720 x 1280 portrait screen.
 * Its own scale multiplies its position and its size alike; Main.ScaleX and Main.ScaleY then map
 * design units to the stage view's pixels.
 */
public class Image {
    protected Bitmap bitmap;
    protected Rect sourceRect;
    protected int x;
    protected int y;
    protected float scaleX = 1f;
    protected float scaleY = 1f;
    protected boolean visible = true;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
        // With a null bitmap sourceRect stays null, and draw skips the sprite until a source rect
        // is set.
        if (bitmap != null) sourceRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void setBitmap(Bitmap bitmap) {
        // The source rect is kept, so a new bitmap of another size also needs setSourceRect.
        this.bitmap = bitmap;
    }

    public void setSourceRect(Rect rect) {
        sourceRect = rect;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    /** The rect that the sprite covers in the stage view's pixels. */
    public Rect getDisplayRect() {
        // Width and height come from the source rect, not the bitmap.
        return toView(x, y, sourceRect.width(), sourceRect.height());
    }

    /** Maps a rect in the sprite's own units to the view's pixels. */
    protected Rect toView(float left, float top, float width, float height) {
        // Example: x 100, width 50, scaleX 2 and Main.ScaleX 1.5 give sx 3 and a rect from 300 to
        // 450.
        float sx = scaleX * Main.ScaleX;
        float sy = scaleY * Main.ScaleY;
        return new Rect(Math.round(left * sx), Math.round(top * sy),
                Math.round((left + width) * sx), Math.round((top + height) * sy));
    }

    protected Bitmap currentBitmap() {
        return bitmap;
    }

    /** Advances an animation by elapsed ms; a still sprite has none. */
    protected void advance(long elapsed) {
    }

    protected void draw(Canvas canvas, Paint paint) {
        Bitmap shown = currentBitmap();
        // Hidden sprites, or ones with nothing to show, draw nothing.
        if (!visible || shown == null || sourceRect == null) return;
        canvas.drawBitmap(shown, sourceRect, getDisplayRect(), paint);
    }
}
