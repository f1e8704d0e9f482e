/*
 * Avatar image view that, when part_percent is set, measures itself as a square whose side is that
 * percentage of the display's minimum width. Otherwise it keeps the superclass's measurement. Only
 * the two-argument constructor reads the attribute.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class PartWidthAvatarImageView extends BrineniaAvatarImageView {
    private Float part = null;

    public PartWidthAvatarImageView(Context context) {
        super(context);
    }

    public PartWidthAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=getContext().obtainStyledAttributes(attrs,R.styleable.PartWidthImageView);
        if (a.hasValue(R.styleable.PartWidthAvatarImageView_part_percent)) {
            // An integer percent becomes a fraction: 25 becomes 0.25f.
            this.part = a.getInt(R.styleable.PartWidthAvatarImageView_part_percent, 0) / 100.0f;
            a.recycle();
        }

    }

    /**
     * Overrides the superclass hook and returns false when no percent was read.
     */
    @Override
    protected boolean isPartedWidth() {
        return part != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isPartedWidth()) {
            // Both sides use the same product, so the result is always square: 0.25 of 1080 gives
            // 270x270. The superclass measurement runs first and is then replaced.
            int width = (int) (DinamicDimensions.getDisplayMinWidth() * part);
            int height = (int) (DinamicDimensions.getDisplayMinWidth() * part);
            setMeasuredDimension(width, height);
        }
    }
}
