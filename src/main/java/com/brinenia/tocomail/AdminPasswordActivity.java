/*
 * Shows a password prompt for the parent account's login and opens AdminActivity once AuthManager
 * accepts either that password or a Google token. Callers start it with show() for a result under
 * REQUEST_ID. onCreate first requires both the current and the parent AuthInfo; if either is
 * missing it hands off to reloginAndRestart and builds no UI. When the launching intent sets
 * NEED_LOGIN_NOW_KEY and the current auth type is admin, the prompt is skipped and AdminActivity
 * opens at once. The private setContentView() is the only place the view fields are assigned, so
 * it must run before handleLogin, onForgotPwd or the result handler touch them.
 */
package com.brinenia.tocomail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.ThrowableExtKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.TextUtils;
import com.brinenia.tocomail.localstore2.AuthInfo;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.localstore2.AuthType;
import com.brinenia.tocomail.ui.AuthenticatorActivity;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomail.uiadmin.AdminActivity;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

import kotlin.Unit;

public class AdminPasswordActivity extends BrineniaActivity {

	/**
	 * Request code that show() passes to startActivityForResult, so the launching activity can
	 * recognise this screen's result in its own onActivityResult.
	 */
	public final static int REQUEST_ID = 2237;
	
	/**
	 * Stays null until setContentView() has run; onForgotPwd reads the login back from this view
	 * instead of asking AuthManager again.
	 */
	private TextView parentLoginTextView;
	private EditText passwordEditText;

	@Inject AuthManager authManager;
	@Inject SoundManager soundManager;
	@Inject BrineniaPreferences brineniaPreferences;

	/**
	 * Boolean intent extra read in onCreate, defaulting to false; it bypasses the prompt only for
	 * a session whose auth type is admin.
	 */
	public static final String NEED_LOGIN_NOW_KEY = "needLoginNow";

	public static void show(BrineniaActivity activity) {
		Intent i = new Intent(activity, AdminPasswordActivity.class);
		activity.startActivityForResult(i, REQUEST_ID);
	}

	/**
	 * Returns the parent account's login. If either the current or the parent AuthInfo is absent,
	 * it logs the state, starts a relogin and restart, and returns null; every caller stops on
	 * null.
	 */
	private Login getParentLogin() {
		AuthInfo authInfo = authManager.getAuthInfo();
		AuthInfo parentAuthInfo = authManager.getParentAuthInfo();

		if (authInfo == null || parentAuthInfo == null) {
			Logger.e(new RuntimeException("AuthInfo is null: " + "authInfo=" + authInfo + " parentAuthInfo=" + parentAuthInfo));
			authManager.reloginAndRestart(this, LifecycleOwnerKt.getLifecycleScope(this));
			return null;
		}

		return parentAuthInfo.getLogin();
	}

	private void setContentView(){
		setContentView(R.layout.activity_admin_password);
		// Applies the app font to every text view under rootview before any text is set.
		FontManager.fontToAllTextView(findViewById(R.id.rootview));

		Login parentLogin = getParentLogin();

		if (parentLogin == null) return;

		parentLoginTextView = (TextView) findViewById(R.id.twParenlLogin);
		parentLoginTextView.setText(parentLogin);

		passwordEditText = ((EditText) findViewById(R.id.password_edit));

		// In easy-login debug mode the field is prefilled, but only when a debug password exists
		// for this parent login.
		if (DebugUtils.isEasyLogin()) {
			String debugPass = AuthenticatorActivity.getDebugPassword(parentLogin);

			if (debugPass != null) {
				passwordEditText.setText(debugPass);
			}
		}

		findViewById(R.id.back).setOnClickListener(view -> onClickLeft());

		findViewById(R.id.ok_button).setOnClickListener(view -> handleLogin());

		// The keyboard's Done action submits just like the OK button. Returning false leaves the
		// event unconsumed, so the framework's default handling of the action still runs.
		passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				handleLogin();
			}
			return false;
		});

		TextView forgotPwdText = (TextView) findViewById(R.id.btnForgotPwd);

		TextUtils.underlineLinkAllContent(forgotPwdText);

		forgotPwdText.setOnClickListener(this::onForgotPwd);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		boolean needLoginNow = getIntent().getBooleanExtra(NEED_LOGIN_NOW_KEY, false);

		AuthInfo authInfo = authManager.getAuthInfo();
		AuthInfo parentAuthInfo = authManager.getParentAuthInfo();

		if (authInfo == null || parentAuthInfo == null) {
			authManager.reloginAndRestart(this, LifecycleOwnerKt.getLifecycleScope(this));
			return;
		}

		if (getParentLogin() == null) return;

		// Both conditions are needed: the extra alone does not skip the prompt for a non-admin
		// session. In that case the layout is never inflated.
		if (needLoginNow && authInfo.getAuthType() == AuthType.admin) {
			AdminActivity.Companion.show(this);
		} else {
			setContentView();
		}
	}

	public void onForgotPwd(View view) {
		soundManager.playSound();

		AuthenticatorActivity.onForgotPwd(AdminPasswordActivity.this,
				parentLoginTextView.getText().toString());
	}

	public void handleLogin() {
		soundManager.playSound();
		onLogin(passwordEditText.getText().toString());
	}

	public void onLogin(String pwd){
		// Only a null password is ignored; an empty field gives "" and that is still sent to
		// authAdmin.
		if (pwd == null) return;

		Login login = getParentLogin();

		if (login == null) return;

		showProgress(AUTHENTICATING_DIALOG);

		// The progress dialog is hidden first in both branches. A non-null result opens
		// AdminActivity; otherwise the error is mapped to a message, with incorrect_password as
		// the fallback text.
		authManager.authAdmin(this, login, pwd, (result, e) -> {
			hideProgress(AUTHENTICATING_DIALOG);

			if (result != null) {
				AdminActivity.Companion.show(this);
			} else {
				Logger.notifyError(ThrowableExtKt.mapResponseError(e,
					com.brinenia.tocomailmain.R.string.incorrect_password));
			}

			return Unit.INSTANCE;
		});
	}

	public void onLoginGoogle(String googleToken){
		if (googleToken == null) return;

		showProgress(AUTHENTICATING_DIALOG);

		// Uses the same completion handling as onLogin, but authenticates with the Google token
		// and never reads the parent login.
		authManager.signInGoogle(this, googleToken, false, false, (result, e) -> {
			hideProgress(AUTHENTICATING_DIALOG);

			if (result != null) {
				AdminActivity.Companion.show(this);
			} else {
				Logger.notifyError(ThrowableExtKt.mapResponseError(e,
					com.brinenia.tocomailmain.R.string.incorrect_password));
			}

			return Unit.INSTANCE;
		});
	}

	public void onClickLeft() {
		soundManager.playSound();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The stored context is switched to this activity before any result is handled.
		BrineniaApp.setStorredContext(this);

		// Only request code 3 is handled here. Result codes 2 and 3 rebuild the layout, show an
		// incorrect-password or connection-problem message and clear the password field. Any other
		// result code is passed to this activity's caller and the screen closes. Other request
		// codes go to the superclass.
		switch (requestCode) {
			case 3:
				switch (resultCode) {
					case 2:
						setContentView();
						PopupMessage.showErrorMessage(this, R.string.incorrect_password);
						passwordEditText.setText("");
						break;
					case 3:
						setContentView();
						PopupMessage.showErrorMessage(this, R.string.connection_problem);
						passwordEditText.setText("");
						break;
					default:
						setResult(resultCode);
						finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
