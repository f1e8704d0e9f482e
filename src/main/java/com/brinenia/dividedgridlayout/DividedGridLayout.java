/*
 * A GridLayout that paints faint divider lines over its cells before the children themselves are
 * drawn. The three-argument constructor, which the other two chain to, calls init to set up both
 * paints before any drawing happens. dispatchDraw then walks the children in index order, drawing
 * one vertical line per child and a horizontal line above every child after the first row.
 */
package com.brinenia.dividedgridlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public class DividedGridLayout extends GridLayout {
    private Paint vPaint;
    private Paint hPaint;


    public DividedGridLayout(Context context) {
        this(context, null);
    }

    public DividedGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividedGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        final int count = getChildCount();
        View child;
        int left, top, bottom, right;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            left = child.getLeft();
            top = child.getTop();
            bottom = child.getBottom();
            right = child.getRight();
            // The side is chosen by index parity, not by column: child 0 gets a line at its right
            // edge and child 1 at its left edge, so in a two-column grid both lines land near the
            // shared boundary.
            if (i % 2 == 0) {
                canvas.drawLine(right - 1, top, right - 1, bottom, vPaint);
            } else {
                canvas.drawLine(left, top, left, bottom, vPaint);
            }
            // With 2 columns, children from index 2 on get a top line, so the first row has none.
            if (i >= getColumnCount()) {
                canvas.drawLine(left, top, right, top, hPaint);
            }
        }
        // The lines are drawn before super, so the children paint over them.
        super.dispatchDraw(canvas);
    }

    private void init() {
        vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vPaint.setColor(Color.parseColor("#22000000"));
        vPaint.setStyle(Paint.Style.STROKE);
        vPaint.setStrokeWidth(1);
        hPaint = new Paint(vPaint);
        hPaint.setStrokeWidth(2);
    }
}
