/*
 * Image view whose width, when part_percent is set, is that fraction of the display's minimum
 * width. Its height is scaled to keep the aspect ratio from the superclass's measurement. Every
 * constructor chains to the three-argument one, which turns off click sound effects and reads the
 * attribute.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class PartWidthImageView extends AppCompatImageView {
    private Float part = null;

    public PartWidthImageView(Context context) {
        this(context, null);
    }

    public PartWidthImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PartWidthImageView(Context context, AttributeSet attrs, int style){
        super(context, attrs ,style);
        setSoundEffectsEnabled(false);
        TypedArray a=getContext().obtainStyledAttributes(attrs,R.styleable.PartWidthImageView);
        if (a.hasValue(R.styleable.PartWidthImageView_part_percent)) {
            // An integer percent becomes a fraction: 30 becomes 0.3f.
            this.part = a.getInt(R.styleable.PartWidthImageView_part_percent, 0) / 100f;
            a.recycle();
        }
    }

    protected boolean isPartedWidth() {
        return part != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In layout-editor edit mode the superclass measurement is kept unchanged.
        if (!isInEditMode() && isPartedWidth()) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // inch is a pixel count: 0.3 of 1080 gives 324, and a measured 200x100 image becomes
            // 324x162. A measured width of 0 makes the float division infinite or NaN, which the
            // int cast turns into Integer.MAX_VALUE or 0.
            float inch = DinamicDimensions.getDisplayMinWidth() * part;
            int finalWidth = (int) inch;
            int finalHeight = (int) (inch * height / width);
            setMeasuredDimension(finalWidth, finalHeight);
        }
    }
}
