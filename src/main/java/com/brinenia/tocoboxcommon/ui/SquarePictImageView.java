/*
 * Picture view that measures itself square at the average of its measured sides, stretching the
 * image with FIT_XY.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class SquarePictImageView extends BrineniaPictImageView {

    public SquarePictImageView(Context context) {
        super(context, null);
        init(context, null);
    }

    public SquarePictImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer average, e.g. 301 by 200 gives 250; unlike SquareAvatarImageView there is no
        // upper cap.
        int newdimension = (width + height) / 2;
        LogUtils.e("SquareImageView", "width=" + width + " height=" + height);
        // When the average is 0 (both sides 0, or sides 1 and 0), the view falls back to half the
        // smaller display side, e.g. 540 on a 1080 by 1920 display.
        if(newdimension == 0) {
            newdimension = Math.min(DinamicDimensions.getCurrentDisplayWidth(getContext()), DinamicDimensions.getCurrentDisplayHeight(getContext())) / 2;
        }
        setMeasuredDimension(newdimension, newdimension);
    }
}
