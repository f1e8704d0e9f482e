package com.brinenia.tocomail.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;

/**
 * Reports a change only when the text differs from the last text set as unchanged, so
 * programmatic fills through setUnchangedText are not counted as edits.
 */
public abstract class ChangeableTextWatcher implements TextWatcher {
    private CharSequence mUnchangedText = "";

    public void setUnchangedText(CharSequence text) {
        mUnchangedText = text == null ? "" : text.toString();
    }

    public abstract void onTextChanged();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.equals(mUnchangedText, s == null ? "" : s.toString())) {
            onTextChanged();
        }
    }
}
