/*
 * Text view that, when part_percent is set, takes that fraction of the display's minimum width as
 * its width, or its text width plus horizontal padding if that is wider. It scales the height by
 * the aspect ratio of the first measurement, then measures again with both sizes exact. The
 * one-argument constructor reads no attributes, so measuring stays normal.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class PartWidthTextView extends AppCompatTextView {

    private Float part = null;

    public PartWidthTextView(Context context) {
        super(context);
    }

    public PartWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=getContext().obtainStyledAttributes(attrs,R.styleable.PartWidthImageView);
        if (a.hasValue(R.styleable.PartWidthImageView_part_percent)) {
            // An integer percent becomes a fraction: 40 becomes 0.4f.
            this.part = a.getInt(R.styleable.PartWidthImageView_part_percent, 0) / 100.0f;
            a.recycle();
        }
    }

    protected boolean isPartedWidth() {
        return part != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isPartedWidth()) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            float inch = DinamicDimensions.getDisplayMinWidth() * part;


            //I need to enlarge width if text is bigger
            Rect textBound = new Rect();
            String text = getText().toString();
            // getTextBounds measures the whole text as one unwrapped line, so multi-line text
            // counts as the width of a single line.
            getPaint().getTextBounds(text, 0, text.length(), textBound);
            int textWidth = textBound.width();
            textWidth = textWidth + getPaddingLeft() + getPaddingRight(); //text with padding
            // E.g. 0.4 of 1080 is 432 px, while 500 px of text with 20 px padding on each side
            // gives 540, which wins.
            float finalWidth = Math.max(inch, textWidth);

            // The height keeps the first pass's ratio: a first pass of 432x80 becomes 540x100.
            int finalHeight = (int) (finalWidth * height / width);

            // Measuring again with EXACTLY specs makes the text view lay out its text for the
            // final size.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));

            //Paddings
            int pad = finalHeight / 10;
            // The top padding becomes a tenth of the final height (10 px for 100). Left, right and
            // bottom become 0, replacing any XML padding, so later passes compute the text width
            // without the horizontal padding.
            setPadding(0,pad,0,0);
        }
    }
}
