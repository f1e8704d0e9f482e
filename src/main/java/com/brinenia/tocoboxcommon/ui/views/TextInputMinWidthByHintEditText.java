/*
 * Reads the hint once at construction and sets a minimum width from it; a hint set later changes
 * nothing.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints;

/**
 * This custom TextInputEditText will have min width even without text;
 * min width would be approx hint width.
 */
public class TextInputMinWidthByHintEditText extends TextInputEditText {
    public TextInputMinWidthByHintEditText(Context context) {
        super(context);
        init();
    }

    public TextInputMinWidthByHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        CharSequence hintText = getHint();
        // Without a hint no minimum width is set.
        if (hintText == null) {
            return;
        }
        String hint = hintText.toString();
        // Hints that ValueConstraints.isValidEmail accepts are skipped, so they impose no minimum
        // width.
        if (!ValueConstraints.isValidEmail(hint)){
            Rect textBounds = new Rect();
            getPaint().getTextBounds(hint.toString(), 0, hint.length(), textBounds);
            // The hint width plus horizontal padding, enlarged by 20%: 200 px of text with 16 px
            // padding on each side gives 232 * 1.2 = 278 px after truncation.
            setMinimumWidth((int) ((textBounds.width() + getPaddingLeft() + getPaddingRight()) * 1.2f));
        }
    }
}
