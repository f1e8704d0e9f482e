/*
 * Password field that validates its text when editing ends and hands valid text to an
 * OnSaveChangesListener. Editing ends on the IME Done action or on losing focus with text present.
 * onActionDone checks the text with PasswordConstraints, then either shows the error message or
 * saves, and in both cases clears the field and restores the "******" hint. getNewPasswordAndClear
 * lets a caller read and clear the text directly.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints;

public class PasswordEditText extends AppCompatEditText {
    private OnSaveChangesListener mOnSaveChangesListener = null;

    public PasswordEditText(Context context) {
        super(context, null);
        init(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public interface OnSaveChangesListener {
        void onSaveChanges(String value);
    }

    public void setOnSaveChangesListener(OnSaveChangesListener l) {
        mOnSaveChangesListener = l;
    }

    private void init(Context context, AttributeSet attrs) {
        this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.setHintTextColor(Color.BLACK);
        this.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus drops the "******" placeholder. Losing focus with text entered
                // counts as finishing the edit, the same as the IME Done action.
                if (hasFocus) {
                    setHint("");
                } else if (getText().length() == 0) {
                    setHint("******");
                } else {
                    onActionDone();
                }
            }
        });
        this.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE)
                {
                    onActionDone();
                }
                // Returning false leaves the action unconsumed, so default IME handling still runs
                // after the check.
                return false;
            }
        });
    }

    public void setPasswordType(boolean isPasswordType) {
        if(isPasswordType) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * After Done the field is empty, so a focus loss that follows only restores the hint and does
     * not save a second time.
     */
    private void onActionDone() {
        this.setHint("******");

        ErrorState errorState = PasswordConstraints.checkPassword(getText().toString());
        // A non-null ErrorState means the text failed the constraints; the message is shown and
        // the text discarded without reaching the listener.
        if(errorState != null) {
            TheApp.getInstance().ShowMessage(getContext(), errorState.getErrorMessage(ErrorFor.Unknown, ErrorAbout.Unknown));
            this.setText("");
        } else {
            if(mOnSaveChangesListener != null) {
                // The listener gets the text before the field is cleared on the next line.
                mOnSaveChangesListener.onSaveChanges(getText().toString());
            }
            this.setText("");
        }
    }

    /**
     * Returns the current text, then clears it and restores the placeholder hint; no validation is
     * done here.
     */
    public String getNewPasswordAndClear() {
        final String newPassword = getText().toString();
        this.setHint("******");
        this.setText("");
        return newPassword;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // On finger lift the keyboard is requested for this field; the event still goes to the
            // normal handler.
            BrineniaCommonActivity.showKeyboard(this);
        }
        return super.onTouchEvent(event);
    }
}
