/*
 * Draws a number digit by digit instead of as one bitmap; setvalue only stores the value, and draw
 * lays it out each frame. Every digit is drawn at digit 0's width and height.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Shows a number with ten digit bitmaps (entry n draws digit n) in length cells, each a digit's
 * width plus gap. zeroFill: every cell shows a digit, leading zeros included; otherwise only the
 * number's own digits show. center: the digits sit in the middle of the cells; otherwise they are
 * right-aligned in them, as on a counter.
 */
public class NumSprite extends Image {
    private final ArrayList<Bitmap> digits;
    private final int length;
    private final int gap;
    private final boolean zeroFill;
    private final boolean center;
    private long value;

    public NumSprite(ArrayList<Bitmap> digits, int length, int gap, boolean zeroFill, boolean center) {
        super(digits.get(0));
        this.digits = digits;
        this.length = length;
        this.gap = gap;
        this.zeroFill = zeroFill;
        this.center = center;
    }

    public void setvalue(long value) {
        this.value = value;
    }

    public long getvalue() {
        return value;
    }

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        if (!visible) return;
        String text = Long.toString(value);
        while (zeroFill && text.length() < length) text = "0" + text;
        int w = digits.get(0).getWidth();
        int h = digits.get(0).getHeight();
        int cell = w + gap;
        // Example: 42 in 5 cells, digits 20 wide, gap 2: the cell is 22 and free is 3 × 22 = 66,
        // so right-aligned digits start at x + 66 and centred ones at x + 33.
        int free = (length - text.length()) * cell;
        int left = x + (center ? free / 2 : free);
        for (int i = 0; i < text.length(); i++) {
            // The character minus '0' picks the digit bitmap.
            Bitmap digit = digits.get(text.charAt(i) - '0');
            Rect dst = toView(left + i * cell, y, w, h);
            // A null source draws the whole digit bitmap into the scaled cell.
            canvas.drawBitmap(digit, null, dst, paint);
        }
    }
}
