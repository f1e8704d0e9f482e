/*
 * An image view that first measures normally, then sets its width to a third of the display's
 * smaller side from DinamicDimensions. Its height is scaled to keep the measured width-to-height
 * ratio.
 */
package com.brinenia.tocomail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class ThirdOfWidthImageView extends AppCompatImageView {

    public ThirdOfWidthImageView(Context context) {
        super(context);
    }

    public ThirdOfWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdOfWidthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w0 = getMeasuredWidth();
        int h0 = getMeasuredHeight();

        // width is a third of the display's smaller side, height keeps the measured aspect ratio
        float dim = DinamicDimensions.getDisplayMinWidth() / 3;

        float w1 = dim;
        // Example: a measured size of 300x200 with dim 240 gives a height of 240*200/300 = 160. A
        // measured width of zero keeps the measured height, which avoids dividing by zero.
        float h1 = w0 == 0 ? h0 : w1 * h0 / w0;

        setMeasuredDimension((int) w1, (int) h1);
    }
}
