/*
 * Avatar image whose width always equals its measured height, with the picture stretched to fit by
 * FIT_XY.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareByHeightAvatarImageView extends BrineniaAvatarImageView {

    public SquareByHeightAvatarImageView(Context context) {
        super(context, null);
        init(context, null);
    }

    public SquareByHeightAvatarImageView(Context context, AttributeSet attrs) {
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

        int height = getMeasuredHeight();
        // Width follows the height from super.onMeasure, e.g. a 120-pixel height gives 120 by 120
        // whatever width was offered.
        setMeasuredDimension(height, height);
    }
}
