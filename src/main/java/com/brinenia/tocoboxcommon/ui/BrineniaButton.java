/*
 * Configures a text view to act as a centered, clickable button with click sounds turned off. An
 * optional invisible_text attribute sets the minimum width to that string's measured width plus
 * the horizontal padding. Longer labels can then be swapped in without the button resizing below
 * that width.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinenia.tocoboxcommon.R;

public class BrineniaButton extends AppCompatTextView {

    public BrineniaButton(Context context) {
        super(context);
        init(null);
    }

    public BrineniaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BrineniaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Clicks make no system click sound, whatever the view's default setting is.
        setSoundEffectsEnabled(false);
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, R.styleable.BrineniaButton);
            String s = a.getString(R.styleable.BrineniaButton_invisible_text);
            // Only the string is needed from the attributes, so the typed array is recycled before
            // any measuring happens.
            a.recycle();
            if (s != null) {
                // Reserve enough width for the invisible text
                Rect bounds = new Rect();
                Paint textPaint = getPaint();
                textPaint.getTextBounds(s, 0, s.length(), bounds);
                // Only the text bounds and left/right padding count toward this width; compound
                // drawables are ignored.
                setMinimumWidth(
                        getPaddingLeft() + getPaddingRight() +
                                bounds.width());
            }
        }
    }

}
