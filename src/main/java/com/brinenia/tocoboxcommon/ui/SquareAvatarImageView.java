/*
 * Avatar image whose onMeasure forces a square size.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class SquareAvatarImageView extends BrineniaAvatarImageView {

    public SquareAvatarImageView(Context context) {
        super(context, null);
        init(context, null);
    }

    public SquareAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // FIT_XY stretches the picture to the square bounds set in onMeasure without keeping its
        // aspect ratio.
        this.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In a layout editor the superclass measurement is kept as is.
        if(isInEditMode()) return;

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if(!isPartedWidth()) {
            // Example: width 300 and height 200 give 250; with a smaller display side of 400 the
            // cap is 200, so the view becomes 200 by 200.
            int newdimension = (width + height) / 2;
            Logger.v("width = " + width + " height = " + height);
            // fall back to half the smaller display side when the size is 0 or too large
            int minDisplaySize = Math.min(DinamicDimensions.getCurrentDisplayWidth(getContext()), DinamicDimensions.getCurrentDisplayHeight(getContext()));
            int maxDimension = minDisplaySize / 2;
            if(newdimension == 0 || newdimension > maxDimension) {
                newdimension = maxDimension;
            }

            setMeasuredDimension(newdimension, newdimension);
        } else {
            // Here the larger side is used for both, e.g. 300 by 200 becomes 300 by 300.
            int bigDimension = Math.max(width, height);
            setMeasuredDimension(bigDimension, bigDimension);
        }
    }
}
