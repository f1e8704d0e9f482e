/*
 * Shows a password screen for one child account that belongs to the logged-in parent. show passes
 * the child's login and id as string extras. onCreate reads them back and looks the child up in
 * the parent's user store, finishing at once if no child matches. The OK button and the keyboard
 * Done action both go through handleLogin, which authenticates through AuthManager; on success it
 * posts a toast, opens UserActivity and closes this screen. onForgotPwd sends a password recovery
 * request for the same login and reports the outcome in a popup.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.FieldKt;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.extensions.ThrowableExtKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.tocoboxcommon.data.model.Child;
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery;
import com.brinenia.tocoboxcommon.network.BrineniaResponse;
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.localstore.MyStoreFactory;
import com.brinenia.tocomail.localstore.UserStore;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthType;
import com.brinenia.tocomail.network.BrineniaQuery;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.uiuser.UserActivity;
import com.brinenia.tocomailmain.R;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import kotlin.Unit;

public class UserPasswordActivity extends BrineniaActivity {
    /**
     * Request code handed to startActivityForResult in show; the calling activity matches it when
     * the result comes back.
     */
    public static final int REQUEST_ID = 1731;

    @Inject
    AuthManager authManager;

    @Inject
    SoundManager soundManager;

    @Inject
    BrineniaPreferences brineniaPreferences;

    @Inject
    IResourceManagerMain resourceManager;

    private Child mChild;
    private ContactId mUserId;
    private Login mUserLogin;
    private UserStore mUserStore;
    private EditText password_edit;
    private BrineniaAvatarImageView imgAvatar;
    private TextView twLogin;

    public static void show(final Activity activity, final ContactId userId, final Login userLogin) {
        final Intent intent = new Intent(activity, UserPasswordActivity.class);
        // These extra keys must match the ones onCreate reads; a mismatch leaves mUserId
        // unmatched, and the screen closes immediately.
        intent.putExtra("userLogin", FieldKt.value(userLogin));
        intent.putExtra("userId", FieldKt.value(userId));
        activity.startActivityForResult(intent, UserPasswordActivity.REQUEST_ID);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_password);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        findViewById(R.id.back).setOnClickListener(this::onBack);
        findViewById(R.id.ok_button).setOnClickListener(this::handleLogin);

        mUserLogin = Login.createOrNull(getIntent().getStringExtra("userLogin"));
        mUserId = ContactId.createOrNull(getIntent().getStringExtra("userId"));

        twLogin = findViewById(R.id.twLogin);
        // findViewById returns null when the layout lacks the view, so the login label is
        // optional. The other views below are used without this guard.
        if (twLogin != null) {
            twLogin.setText(mUserLogin);
        }

        // The store is chosen by the parent login held in AuthManager, so findChildById only
        // searches that parent's children.
        mUserStore = MyStoreFactory.getUserStoreInstance(this, authManager.getParentLogin());

        mChild = mUserStore.findChildById(mUserId);
        // finish() does not stop onCreate, so the return is needed to keep the code below from
        // dereferencing a null mChild.
        if (mChild == null) {
            finish();
            return;
        }

        password_edit = findViewById(R.id.password_edit);

        password_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent e) {
                // Only the Done action submits. Returning false leaves the action unconsumed, so
                // the keyboard's default handling still runs afterwards.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handleLogin(password_edit);
                }
                return false;
            }
        });

        ((TextView) findViewById(R.id.mail_title)).setText(getString(R.string.hi_,
                mChild.getName()));
        // The avatar view id comes from the resource manager rather than directly from R.id. The
        // tag stores the ordinal of AvatarType.Green before the child's avatar is drawn into the
        // view.
        imgAvatar = findViewById(resourceManager.get_id_imgAvatar());
        imgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal());
        mChild.getAvatar().showAvatar(imgAvatar, false);

        final TextView btnForgotPwd = findViewById(R.id.btnForgotPwd);
        TextUtils.underlineLinkAllContent(btnForgotPwd);
        btnForgotPwd.setOnClickListener(this::onForgotPwd);
    }

    /**
     * Shows the wait dialog, then builds a query whose listener hides the dialog on either
     * outcome. The request then starts through doConnectionSync.
     */
    public void onForgotPwd(View view) {
        showProgress(PLEASE_WAIT_DIALOG);

        final BrineniaQuery query = new BrineniaQuery(new AbstractBrineniaQuery.OnGetDataFinishListener() {
            @Override
            public void onError(BrineniaResponse response) {
                hideProgress(PLEASE_WAIT_DIALOG);

                // When the response is not flagged as an error, the dialog is hidden and nothing
                // is shown to the user.
                if (response.isError()) {
                    Logger.e("ErrorType=" + response.getErrorType().name() + " status="
                            + response.getStatus() + " msg=" + response.getErrorMessage());
                    PopupMessage.showErrorMessage(UserPasswordActivity.this,
                            StaticStringsKt.StaticStrings.getErrorNoInternet());
                }
            }

            @Override
            public void onGetDataFinish(BrineniaResponse response) {
                hideProgress(PLEASE_WAIT_DIALOG);
                // Only status 200 counts as success. Any other status, for example 204 or 500,
                // shows the no-internet message and logs the status.
                if (response.getStatus() == HttpURLConnection.HTTP_OK) {
                    Logger.i("ok");
                    PopupMessage.showMessage(UserPasswordActivity.this,
                            R.string.recover_user_pwd_success);
                } else {
                    PopupMessage.showErrorMessage(UserPasswordActivity.this,
                            StaticStringsKt.StaticStrings.getErrorNoInternet());
                    Logger.i("ERROR! Request status=" + response.getStatus());
                }
            }
        });

        query.ForgotUserPassword(mUserLogin).doConnectionSync();
    }

    public void handleLogin(View view) {
        // The click sound plays before any check, so it sounds even when validation then fails.
        soundManager.playSound();
        if (mChild == null) {
            finish();
            return;
        }
        // Only an empty field is rejected here; a password of spaces passes on to the server
        // check.
        if (password_edit.getText().toString().length() == 0) {
            PopupMessage.showErrorMessage(this, R.string.incorrect_password);
        } else {
            showProgress(AUTHENTICATING_DIALOG);
            // The callback receives either account info or a throwable, and it hides the progress
            // dialog on both paths.
            authManager.authUser(UserPasswordActivity.this,
                    mChild.getLogin(),
                    password_edit.getText().toString(),
                    false,
                    (info, throwable) -> {
                        hideProgress(AUTHENTICATING_DIALOG);
                        if (info != null) {  // authed
                            // The toast is posted through the application singleton before this
                            // activity finishes, so it can outlive this screen.
                            BrineniaApp.getInstance().postToast(new BrineniaApp.ToastInfo(AuthType.user, mChild.getName(), mChild.getAvatar()));
                            UserActivity.StartWithoutAuthing(UserPasswordActivity.this, false, mChild);
                            finish();
                        } else {
                            // The throwable is mapped to a message, with incorrect_password as the
                            // fallback resource, before it is reported.
                            Logger.notifyError(
                                    ThrowableExtKt.mapResponseError(throwable,
                                            R.string.incorrect_password)
                            );
                            // Clears the field after a failed attempt so the next try starts
                            // empty.
                            password_edit.setText("");
                        }

                        // The callback is a Kotlin function type, so it has to return
                        // Unit.INSTANCE to Java.
                        return Unit.INSTANCE;
                    });
        }
    }

    public void onBack(View view) {
        soundManager.playSound();
        finish();
    }
}
