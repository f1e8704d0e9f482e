/*
 * Single-line, centered text view that measures itself as a square whose side is the larger of its
 * natural width and height.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class CircleTextView extends AppCompatTextView {

    public CircleTextView(Context context) {
        super(context);
        init();
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring runs twice. The first pass finds the natural size, and the second forces both
        // sides exactly to the larger of the two, e.g. 120x48 becomes 120x120.
        int biggestSpecification = Math.max(getMeasuredWidth(), getMeasuredHeight());
        int spec = MeasureSpec.makeMeasureSpec(biggestSpecification, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
        // A zero left padding is taken as "no padding set". Padding of side/24 (5 px for 120) is
        // then applied on every side. It is set after measuring, and setPadding requests a new
        // layout, so the padding takes effect in the next pass.
        if (getPaddingLeft() == 0){
            //Padding not set
            int circlePadding = biggestSpecification / 24;
            setPadding(circlePadding, circlePadding, circlePadding, circlePadding);
        }
    }
}
