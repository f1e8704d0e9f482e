package com.brinenia.tocoboxcommon.ui;

import android.widget.CompoundButton;

/**
 * A checkable action bar button.
 */
public interface IBrineniaActionBarButton {
    void setChecked(boolean checked);

    /**
     * Changes the checked state without notifying the ordinary listeners.
     */
    void setCheckedSafe(boolean checked);

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);
}
