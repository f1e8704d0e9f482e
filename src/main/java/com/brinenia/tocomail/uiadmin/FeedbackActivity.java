/*
 * Lets the signed-in user send free-text feedback. Tapping send or pressing Done turns the text
 * into a message with LocalFileTree.makeFeedbackMessage and submits it through BrineniaQuery under
 * the user's login. A wait dialog covers the request. HTTP 200 shows a success popup whose confirm
 * action closes the screen, and other statuses show the no-internet error. authManager is filled
 * in by FeedbackActivity_MembersInjector.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LocalFileTree;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.network.HttpStatus;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class FeedbackActivity extends BrineniaActivity {
    private static final String LOG_TAG = "FeedbackActivity";

    /**
     * Package-private so the generated injector can assign it; onSend relies on it having been
     * injected.
     */
    @Inject
    AuthManager authManager;

    private EditText etFeedback;

    public static void show(Activity context) {
        Intent intent1 = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack(v);
            }
        });
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSend(v);
            }
        });

        etFeedback = (EditText) findViewById(R.id.etFeedback);

        // Done sends the text. Returning false leaves the event unconsumed for further handling.
        etFeedback.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSend(null);
                }
                return false;
            }
        });
    }

    public void onBack(View v) {
        TheApp.getInstance().playSound();
        finish();
    }

    /**
     * The click sound plays even when nothing is sent. Without auth info, or with an empty field,
     * the method returns without a request or message.
     */
    public void onSend(View v) {
        TheApp.getInstance().playSound();
        final AuthInfo authInfo = authManager.getAuthInfo();
        if (authInfo == null || etFeedback.getText().toString().length() == 0) {
            return;
        }
        final Login login = authInfo.getLogin();
        showProgress(PLEASE_WAIT_DIALOG);
        // onError reacts only when response.isError() is true. onGetDataFinish always hides the
        // dialog before checking the status.
        BrineniaQuery brineniaQuery = new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {

            @Override
            public void onError(BrineniaResponse response) {
                if (response.isError()) {
                    LogUtils.e(LOG_TAG, "ErrorType=" + response.getErrorType().name());
                    LogUtils.e(LOG_TAG, "status=" + (response.getStatus()) + " msg=" + response.getErrorMessage());
                    PopupMessage.showErrorMessageAdmin(FeedbackActivity.this, R.string.errorNoInternet);
                    hideProgress(PLEASE_WAIT_DIALOG);
                }
            }

            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                hideProgress(PLEASE_WAIT_DIALOG);
                // Only SC_OK counts as success; any other status, for example 500, shows the
                // no-internet error.
                if (response.getStatus() == HttpStatus.SC_OK) {
                    LogUtils.i(LOG_TAG, "ok");
                    PopupMessage.showTitleMessageAdmin(FeedbackActivity.this,
                            getString(R.string.feedback_success_header),
                            TextUtils.highlight(getString(R.string.feedback_success_msg, FieldKt.value(login)), FieldKt.value(login)),
                            () -> {
                                TheApp.getInstance().playSound();
                                FeedbackActivity.this.finish();
                            });
                } else {
                    PopupMessage.showErrorMessageAdmin(FeedbackActivity.this, R.string.errorNoInternet);
                    LogUtils.i(LOG_TAG, "ERROR! Request status=" + response.getStatus());
                }
            }
        });

        final String makeFeedbackMessage = LocalFileTree.makeFeedbackMessage(etFeedback.getText().toString());

        brineniaQuery.Feedback(FieldKt.value(login), makeFeedbackMessage).doConnectionSync();
    }
}
