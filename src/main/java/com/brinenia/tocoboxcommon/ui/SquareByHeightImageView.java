/*
 * Image view whose width is its measured height times getRatio(), square by default.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareByHeightImageView extends AppCompatImageView {

    public SquareByHeightImageView(Context context) {
        super(context);
    }

    public SquareByHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareByHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses override this to widen or narrow the view relative to its height.
     */
    protected float getRatio() {
        return 1.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        // The product is truncated, e.g. height 100 with ratio 1.5 gives width 150, and with ratio
        // 0.333 gives 33.
        setMeasuredDimension((int) (height * getRatio()), height);
    }
}
