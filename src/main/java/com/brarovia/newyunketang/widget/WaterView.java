/*
 * Draws text over the view in one of four layouts chosen by the WaterType. setWater stores the
 * type and text, resets the marquee start and asks for a redraw. onDraw paints one frame, and for
 * the moving layouts it re-posts itself with a delay, so they keep animating without a thread of
 * their own. NONE and any type not listed draw nothing.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brarovia.video.enums.WaterType;

import java.util.Random;

/**
 * Draws a lesson's watermark text over the video in its WaterType.
 */
public class WaterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private WaterType type = WaterType.NONE;
    private String text = "";
    /**
     * The marquee's current x and baseline, kept between frames; only MARQUEE reads them.
     */
    private float x;
    private float y;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Translucent white text; the size is 14 sp turned into pixels.
        paint.setColor(0x99FFFFFF);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setWater(WaterType type, String text) {
        this.type = type;
        this.text = text;
        // getWidth is 0 if the view has not been laid out yet, and then the marquee starts at the
        // left edge and only enters from the right after its first wrap.
        x = getWidth();
        // drawText takes a baseline, so three text heights down keeps the line fully inside the
        // top.
        y = paint.getTextSize() * 3;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = paint.measureText(text);
        float size = paint.getTextSize();
        switch (type) {
            case FLOAT_TYPE:
                // jumps to another place every three seconds
                canvas.drawText(text, random.nextFloat() * Math.max(getWidth() - width, 1),
                        size + random.nextFloat() * Math.max(getHeight() - size, 1), paint);
                postInvalidateDelayed(3000);
                break;
            case FIXED_TYPE:
                // The baseline is four text sizes down and the text ends one text size in from the
                // right edge. For example, with width 1080, text 200 and size 42, it draws at x =
                // 838 and y = 168.
                canvas.drawText(text, getWidth() - width - size, size * 4, paint);
                break;
            case MARQUEE:
                // Moves 4 px per 40 ms frame, about 100 px a second, and jumps back to the right
                // edge once the whole text has passed the left edge.
                x = x < -width ? getWidth() : x - 4;
                canvas.drawText(text, x, y, paint);
                postInvalidateDelayed(40);
                break;
            case EVERY_WHERE:
                canvas.save();
                canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
                // The grid covers three times the view in each direction, from minus one view size
                // to twice the view size, so no corner is left bare after the -30 degree turn
                // about the centre. Rows are four text sizes apart, and columns are one text width
                // plus two sizes apart.
                for (float row = -getHeight(); row < getHeight() * 2; row += size * 4) {
                    for (float column = -getWidth(); column < getWidth() * 2; column += width + size * 2) {
                        canvas.drawText(text, column, row, paint);
                    }
                }
                canvas.restore();
                break;
            default:
                break;
        }
    }
}
