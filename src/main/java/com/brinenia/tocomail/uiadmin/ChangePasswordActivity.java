/*
 * Screen where the user enters a new password and submits it to the server. show starts it for a
 * result under REQUEST_ID. onChange first checks the text locally with PasswordConstraints, then
 * shows a wait dialog and sends a ChangePassword request. The request listener hides the dialog
 * and reports one of three outcomes: success, a rejected request, or another failure. Only success
 * sets RESULT_OK before finishing, so leaving through the back button gives the caller the default
 * cancelled result.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor;
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorState;
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class ChangePasswordActivity extends BrineniaActivity {
    /**
     * Request code the parent can match in onActivityResult to recognise this screen's result.
     */
    public static final int REQUEST_ID = 2036;
    @Inject
    AuthManager authManager;
    @Inject
    BrineniaPreferences brineniaPreferences;

    private EditText etPassword;

    /**
     * Shows this activity
     *
     * @param parent parent activity
     */
    public static void show(Activity parent) {
        final Intent i = new Intent(parent, ChangePasswordActivity.class);
        // Started for a result so the parent learns of a successful change through RESULT_OK.
        parent.startActivityForResult(i, REQUEST_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.back).setOnClickListener(this::onBack);
        findViewById(R.id.ok_button).setOnClickListener(this::onChange);
        etPassword = findViewById(R.id.etPassword);
        // The keyboard Done action submits the same way as the OK button; returning false leaves
        // the action unconsumed, so the editor's default handling still runs.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Passing null is harmless because onChange never reads its view argument.
                onChange(null);
            }
            return false;
        });
    }

    /**
     * Handles back press
     *
     * @param v back
     */
    public void onBack(View v) {
        TheApp.getInstance().playSound();
        finish();
    }

    /**
     * handles change
     *
     * @param v apply button
     */
    public void onChange(View v) {
        TheApp.getInstance().playSound();
        // checkPassword returns null for an acceptable password and an ErrorState otherwise; the
        // error text is then chosen for the parent/new-password context and nothing is sent.
        final ErrorState state = PasswordConstraints.checkPassword(etPassword.getText().toString());
        if (state != null) {
            PopupMessage.showErrorMessage(this, state.getErrorMessage(ErrorFor.Parent, ErrorAbout.NewPassword));
            return;
        }


        // The wait dialog must be hidden by the listener; onGetDataFinish always hides it, while
        // onError hides it only when the response reports an error.
        showProgress(PLEASE_WAIT_DIALOG);
        new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
            @Override
            public void onError(BrineniaResponse brineniaResponse) {
                // A response that is not flagged as an error is ignored here, and the dialog
                // remains open.
                if (brineniaResponse.isError()) {
                    hideProgress(PLEASE_WAIT_DIALOG);
                    Logger.e("ErrorType = " + brineniaResponse.getErrorType().name());
                    Logger.e("status = " + brineniaResponse.getStatus() + " msg = " + brineniaResponse.getErrorMessage());
                    PopupMessage.showErrorMessageAdmin(ChangePasswordActivity.this, R.string.txtNoInternetCantUpload);
                }
            }

            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                hideProgress(PLEASE_WAIT_DIALOG);
                // Status 200 shows a confirmation popup, and its callback sets RESULT_OK and
                // closes the screen, so the result is delivered only after that callback runs.
                if (response.getStatus() == HttpStatus.SC_OK) {
                    Logger.i("ok");
                    PopupMessage.showTitleMessageAdmin(ChangePasswordActivity.this, R.string.password_changed_header, R.string.password_changed_msg, () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                } else if (response.getStatus() == HttpStatus.SC_BAD_REQUEST || response.getStatus() == HttpStatus.SC_UNAUTHORIZED) {
                    PopupMessage.showErrorMessage(ChangePasswordActivity.this, R.string.incorrect_password);
                } else {
                    PopupMessage.showErrorMessage(ChangePasswordActivity.this, R.string.errorNoInternet);
                    Logger.i("ERROR! Request status = " + response.getStatus());
                }
            }
        }).ChangePassword(etPassword.getText().toString()).doConnectionSync();
    }
}
