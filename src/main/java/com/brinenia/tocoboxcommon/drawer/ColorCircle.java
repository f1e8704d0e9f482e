/*
 * Draws a filled, anti-aliased circle whose diameter is the smaller side of the padded content
 * area. Each constructor sets a default black fill, and setColor() changes the paint and requests
 * a redraw.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle of one colour, centred in the view's padded area.
 */
public class ColorCircle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircle(Context context) {
        super(context);
        init();
    }

    public ColorCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For a 100x60 content area the radius is 30; when padding leaves no content area, the
        // radius is 0 or less and nothing is drawn.
        final float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        // The centre is offset by the left and top padding, so uneven padding shifts the circle.
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mPaint);
    }
}
