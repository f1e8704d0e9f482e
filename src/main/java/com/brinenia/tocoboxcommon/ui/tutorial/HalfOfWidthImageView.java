/*
 * Image view that forces its width to half the display's minimum width and scales its height to
 * keep the aspect ratio the superclass measured.
 */
package com.brinenia.tocoboxcommon.ui.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class HalfOfWidthImageView extends AppCompatImageView {

    public HalfOfWidthImageView(Context context) {
        super(context);
    }

    public HalfOfWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfOfWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Integer division runs before widening: 1080 gives 540, and a measured 400x300 image
        // becomes 540x405. A measured width of 0 makes the float division infinite or NaN, which
        // the int cast turns into Integer.MAX_VALUE or 0.
        float halfOfWidth = DinamicDimensions.getDisplayMinWidth() / 2;
        setMeasuredDimension((int)halfOfWidth, (int) (halfOfWidth*height/width));
    }
}
