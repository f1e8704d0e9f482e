/*
 * Masked password field that checks its content when the keyboard's Done action fires. On Done,
 * PasswordConstraints.checkPassword runs; if it reports an error, the app shows that message and
 * the field is emptied. The action is still returned as unhandled, so TextView's default Done
 * handling proceeds. setPasswordType can switch to plain text, getNewPasswordAndClear hands over
 * the text and empties the field, and touching the field asks BrineniaCommonActivity to show the
 * keyboard.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints;

public class TextInputPasswordEditText extends TextInputEditText {

    public interface OnSaveChangesListener {
        void onSaveChanges(String carrierEntityId);
    }

    public TextInputPasswordEditText(final Context context) {
        super(context, null);
        init(context, null);
    }

    public TextInputPasswordEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // The text class combined with the password variation masks each typed character.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setHintTextColor(Color.BLACK);

        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clears the hint on gaining focus. Nothing restores it when focus leaves.
                if (hasFocus) {
                    setHint("");
                }
            }
        });

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onActionDone();
                }

                // Returning false lets TextView's default handling of the action run as well.
                return false;
            }
        });
    }

    /**
     * true masks the input; false shows it as plain text.
     */
    public void setPasswordType(boolean isPasswordExists) {
        if (isPasswordExists) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    private void onActionDone() {
        String password = getText().toString();
        ErrorState state = PasswordConstraints.checkPassword(password);
        // checkPassword returns null when the password passes. Any other result carries the
        // message to show.
        if (state != null) {
            TheApp.getInstance()
                    .ShowMessage(
                            getContext(),
                            state.getErrorMessage(
                                    ErrorFor.Unknown,
                                    ErrorAbout.Unknown));
            // The rejected text is discarded, so the whole password must be typed again.
            setText("");
        }
    }

    /**
     * Reads the text, then empties the field. No constraint check runs here, unlike the Done path.
     */
    public String getNewPasswordAndClear() {
        String newPassword = getText().toString();
        setText("");
        return newPassword;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Asks for the keyboard on every finger lift, then passes the event on so normal focus
            // and cursor handling still happen.
            BrineniaCommonActivity.showKeyboard(this);
        }
        return super.onTouchEvent(event);
    }

}
