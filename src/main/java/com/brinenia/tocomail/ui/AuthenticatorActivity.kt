/*
 * Login screen that either resumes an already-authenticated session or lets the user sign in with
 * email and password. On creation, a device that never logged in goes straight to the sign-up
 * flow; otherwise startNormal saves pending data from the launching intent on a background
 * dispatcher, then checkAccount on the main thread either forwards an authenticated account to the
 * next activity or wipes auth state and shows the form. The form validates input and calls
 * authManager.authDirectly, whose callback feeds onAuthenticationResult or setMessage. The
 * companion holds state shared by all instances: the progress flag, the forgot-password throttle
 * timestamp and the debug login list.
 */
package com.brinenia.tocomail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.mapResponseError
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.AdminPasswordActivity
import com.brinenia.tocomail.CreateNewAccountActivity
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.localstore2.pendingdata.PendingData
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.presentation.auth.AuthenticatorViewModel
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity
import com.brinenia.tocomail.startNextActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomailmain.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticatorActivity : BrineniaActivity() {
	@Inject
	lateinit var permanentPreferences : PermanentPreferences

	@Inject
	lateinit var brineniaPreferences : BrineniaPreferences

	@Inject
	lateinit var authManager : AuthManager

	@Inject
	lateinit var soundManager : SoundManager

	// UI references.
	private lateinit var mLoginEdit: TextInputLayout
	private lateinit var mPasswordEdit: TextInputLayout

	// edits
	private var mLogin: Login? = null
	private var mPassword: String? = null
	/**
	 * Stays true for an instance created normally and is cleared by onNewIntent, which switches
	 * back press from being ignored to leaving and opening sign-up.
	 */
	private var isLauncher = true

	/**
	 * A relaunch into the existing instance reruns the whole startup path: save pending data,
	 * check the account, show the form.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		BrineniaApp.setStorredContext(this)
		isLauncher = false
		startNormal()
	}

	@Inject
	lateinit var factory: AuthenticatorViewModel.Factory

	override fun onBackPressed() {
		// when started as launcher, back navigation is ignored
		if (!isLauncher) {
			super.onBackPressed()
			// After the default back handling, the sign-up flow is opened.
			onCreateNewAccount()
		}
	}

	private fun startNormal() {
		// Reading the intent through contentResolver runs off the main thread;
		// DefaultExceptionHandler receives anything thrown in this coroutine.
		lifecycleScope.launch(Dispatchers.Default + DefaultExceptionHandler()) {
			val pendingData = PendingData.createFromBundle(contentResolver, intent)
			authManager.savePendingData(pendingData)
			// checkAccount and setContentView touch views, so they must run back on Main.
			withContext(Dispatchers.Main) {
				if (checkAccount()) {
					// True means the next activity was already started, so the login form is never
					// inflated.
					return@withContext
				}
				setContentView()
			}
		}
	}

	override fun showProgress(dialogId: Int) {
		// Progress is skipped before the layout exists and while any progress is running;
		// progressRunning lives in the companion, so it is shared across instances.
		if (isViewInitialized && !progressRunning) {
			progressRunning = true
			super.showProgress(dialogId)
		}
	}

	override fun hideProgress(dialogId: Int) {
		super.hideProgress(dialogId)
		// Cleared whatever dialogId is hidden, so hiding either dialog allows the next
		// showProgress.
		progressRunning = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		Logger.i("onCreate($savedInstanceState)")
		super.onCreate(savedInstanceState)
		BrineniaApp.setStorredContext(this)
		// Without a previous login the form is not shown at all; sign-up is opened instead.
		if (permanentPreferences.wasLogin()) {
			startNormal()
		} else {
			onCreateNewAccount()
		}
	}

	private var isViewInitialized = false
	internal fun setContentView() {
		// Several paths call this (checkAccount, setMessage, onActivityResult,
		// onAuthenticationResult), so it inflates only once; mLoginEdit and mPasswordEdit are
		// assigned only here and must not be read before it runs.
		if (isViewInitialized) {
			return
		}
		isViewInitialized = true
		setContentView(R.layout.login_activity)
		FontManager.fontToAllTextView(findViewById(R.id.rootview))

		// Set up the login form.
		mLoginEdit = findViewById<TextInputLayout>(R.id.login)
		mPasswordEdit = findViewById<TextInputLayout>(R.id.password)
		findViewById<View>(R.id.about_button).setOnClickListener {
			soundManager.playSound()
			val tApp = BrineniaApp.getInstance()
			tApp.ShowAboutActivity(this@AuthenticatorActivity)
		}
		mPasswordEdit.editText?.setOnEditorActionListener { _, id, _ ->
			if (id == EditorInfo.IME_ACTION_DONE) {
				onLogin()
			}
			// Returning false leaves the IME action to its default handling after onLogin.
			false
		}
		val btnForgotPwd = findViewById<TextView>(R.id.btnForgotPwd)
		TextUtils.underlineLinkAllContent(btnForgotPwd)
		btnForgotPwd.setOnClickListener { onForgotPwd() }
		findViewById<View>(R.id.ok_button).setOnClickListener { onLogin() }
		findViewById<View>(R.id.btnSignUp).setOnClickListener { onCreateNewAccount() }
		// In easy-login builds a spinner lists debugLogins; picking an entry copies its login and
		// password into both fields.
		if (DebugUtils.isEasyLogin()) {
			val spinner = findViewById<Spinner>(R.id.debug_easy_login)
			spinner.visibility = View.VISIBLE
			spinner.adapter =
				SpinnerAdapter(this, debugLogins.map { it.first.value }.toTypedArray())
			spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(
					parent: AdapterView<*>?,
					view: View?,
					position: Int,
					id: Long
				) {
					val auth = debugLogins[position]
					mLoginEdit.editText?.setText(auth.first)
					mPasswordEdit.editText?.setText(auth.second)
				}

				override fun onNothingSelected(parent: AdapterView<*>?) {
					// do nothing
				}
			}
		}
	}

	/**
	 * Returns true only when an authenticated account was handed to onAuthenticationResult; false
	 * means auth state is being wiped and the empty form is shown.
	 */
	internal fun checkAccount(): Boolean {
		mLogin = null
		mPassword = null
		var authInfo = authManager.authInfo
		if (authInfo != null) {
			mLogin = authInfo.login
		}
		if (authInfo != null && authInfo.authType == AuthType.user) {
			// For user-type auth the parent's info replaces it; if no parent info exists, the
			// legacy block below is skipped.
			authInfo = authManager.parentAuthInfo
			if (authInfo != null) {
				mLogin = authInfo.login
			}
		}

		// legacy support
		if (authInfo != null && authInfo.infoVersion == 1) {
			val loginType = brineniaPreferences.legacyLastLoginType
			if (loginType != null) {
				authInfo.authType =
					when (loginType) {
						"admin" -> AuthType.admin
						"user" -> {
							val lastUserLogin = brineniaPreferences.legacyLastUserLogin
							when {
								lastUserLogin == null -> AuthType.family
								lastUserLogin == authInfo.login -> AuthType.userDirectly
								else -> AuthType.user
							}
						}
						else -> AuthType.family
					}
			}
		}
		return if (authManager.isAuthenticated()) {
			onAuthenticationResult(true, null)
			true
		} else {
			// Both fields were nulled again here, so the setText calls below clear the inputs.
			mLogin = null
			mPassword = null
			showProgress(UNAUTHENTICATING_DIALOG)
			// totalClean runs asynchronously in lifecycleScope; the callback hides the progress
			// shown just before.
			authManager.totalClean(lifecycleScope) {
				this@AuthenticatorActivity.hideProgress(UNAUTHENTICATING_DIALOG)
			}
			setContentView()
			mLoginEdit.editText?.setText(mLogin)
			mPasswordEdit.editText?.setText(mPassword)
			BrineniaApp.getInstance().showTutorial(this)
			setMessage(null)
			false
		}
	}

	private fun onLogin() {
		soundManager.playSound()
		// Store values at the time of the login attempt.
		val text = mLoginEdit.editText?.text.toString()
		var start = 0
		var end = text.length - 1
		var last = false
		while (start <= end) {
			val c = text[if (!last) start else end]
			val wantContinue = c <= ' '
			if (last) {
				if (!wantContinue) break
				end--
			} else {
				if (wantContinue) {
					start++
				} else {
					last = true
				}
			}
		}
		val login = text.subSequence(start, end + 1).toString()

		// normalize the entered login if needed
		mLogin = EmailConstraints.fixEmailIfNeed(login)

		// Check for a valid email address.
		val brineniaError = EmailConstraints.checkEmail(mLogin!!)
		if (brineniaError != null) {
			Logger.notifyError(brineniaError.getErrorMessage(ErrorFor.Parent, ErrorAbout.You))
			return
		}

		// Check for a valid password.
		mPassword = mPasswordEdit.editText?.text.toString()
		val brineniaError1 = PasswordConstraints.checkPassword(mPassword!!)
		if (brineniaError1 != null) {
			Logger.notifyError(brineniaError1.getErrorMessage(ErrorFor.Parent, ErrorAbout.You))
			return
		}
		showProgress(AUTHENTICATING_DIALOG)
		// Show a progress spinner, and kick off a background task to
		// perform the user login attempt.
		authManager.authDirectly(this@AuthenticatorActivity, mLogin!!, mPassword!!) { authInfo, t ->
			this@AuthenticatorActivity.hideProgress(AUTHENTICATING_DIALOG)
			if (authInfo != null) {
				onAuthenticationResult(true, t)
			} else {
				setMessage(t)
			}
		}
	}

	private fun setMessage(t: Throwable?) {
		setContentView()
		if (t != null) {
			Logger.notifyError(t)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		Logger.d("requestCode: " + requestCode + ", resultCode: " + resultCode)
		// Inflating first guarantees the form exists for every branch, including ones where
		// checkAccount returns false.
		setContentView()
		BrineniaApp.setStorredContext(this)
		// OK results from these two screens re-check the account and return early, so the
		// UserSelectActivity branch below only sees non-OK results.
		if (requestCode == UserSelectActivity.REQUEST_ID || requestCode == UserActivity.REQUEST_ID) {
			if (resultCode == Activity.RESULT_OK) {
				checkAccount()
				return
			}
		}
		when (requestCode) {
			PreSignUpActivity.REQUEST_ID -> {
				when (resultCode) {
					Activity.RESULT_OK -> {
						// A login returned by pre-sign-up is kept before moving on to the next
						// activity.
						if (data != null && data.hasExtra("login")) {
							mLogin = Login.createOrNull(data.getStringExtra("login"))
						}
						startNextActivity(authManager, brineniaPreferences)
					}
					// Result code 2 from pre-sign-up opens account creation directly.
					2 -> {
						CreateNewAccountActivity.show(this)
					}
					else -> {
						super.onActivityResult(requestCode, resultCode, data)
					}
				}
			}
			AdminPasswordActivity.REQUEST_ID -> {
				checkAccount()
			}
			UserSelectActivity.REQUEST_ID -> {
				if (resultCode != Activity.RESULT_OK) {
					checkAccount()
				}
			}
			3, 18 -> {
				// For these request codes, every result except 4 re-checks the account; 4 goes to
				// the base class.
				if (resultCode != 4) {
					checkAccount()
				} else {
					super.onActivityResult(requestCode, resultCode, data)
				}
			}
			CreateNewAccountActivity.REQUEST_ID -> {
				// Non-OK results from account creation are dropped here.
				if (resultCode == Activity.RESULT_OK) {
					super.onActivityResult(requestCode, resultCode, data)
				}
			}
			else -> {
				super.onActivityResult(requestCode, resultCode, data)
			}
		}
	}

	private fun onForgotPwd() {
		soundManager.playSound()
		onForgotPwd(this, mLoginEdit.editText?.text.toString())
	}

	private fun onAuthenticationResult(result: Boolean, t: Throwable?) {
		Logger.i("onAuthenticationResult($result)")

		// Hide the progress dialog
		hideProgress(AUTHENTICATING_DIALOG)
		if (result) {
			// When no next activity is started, the form is shown so the user is not left on a
			// blank screen.
			if (!startNextActivity(authManager, brineniaPreferences)) {
				setContentView()
			}
		} else {
			Logger.e("onAuthenticationResult: failed to authenticate")

			setContentView()
			// On failure, auth state is wiped like in checkAccount, and the error is mapped with
			// the incorrect username or password text as default.
			showProgress(UNAUTHENTICATING_DIALOG)
			authManager.totalClean(lifecycleScope) {
				this@AuthenticatorActivity.hideProgress(UNAUTHENTICATING_DIALOG)
			}
			Logger.notifyError(t.mapResponseError(R.string.incorrect_username_or_password))
		}
	}

	private fun onCreateNewAccount() {
		soundManager.playSound()
		PreSignUpActivity.show(this)
	}

	public override fun onResume() {
		super.onResume()
		BrineniaApp.setStorredContext(this)
	}

	public override fun onPause() {
		super.onPause()
		// Hiding here also clears progressRunning, so a later attempt can show progress again.
		hideProgress(AUTHENTICATING_DIALOG)
	}

	companion object {
		/**
		 * Minimum gap in milliseconds between password-reset requests, checked against
		 * forgotPwdClickedTime, which is shared by every instance.
		 */
		private const val forgotPwdClickedTimeout: Long = 3000
		private var forgotPwdClickedTime: Long = 0
		private var progressRunning = false
		val debugLogins = listOf(
			Pair(Login(""), ""),
			Pair(Login("alphatest@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("charlie_test@mail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("nexus@mail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("bravo_alpha@mail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("new@mail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("unconfirmed@test.box.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("vcharlie_20200706@test.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("delta@ebooks.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("echo@box.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("echo@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("echo@company.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("foxtrot@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("foxtrot@box.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("team@box.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("test610@othermail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("incorrect@incorrect.incorrect"), "incorrect"),
			Pair(Login("alphatest@mail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("alphatest2@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("alphatest3@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("alphatest4@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("alpha@webmail.example"), "PASSWORD_PLACEHOLDER"),
			Pair(Login("-----------"), "-----------"),
			Pair(Login("nexus@dev.mail.example"), "PASSWORD_PLACEHOLDER")
		)

		fun getStartIntent(context: Context?): Intent {
			return Intent(context, AuthenticatorActivity::class.java)
		}

		@JvmStatic
		fun getDebugPassword(login: Login?): String? {
			// Returns the password of the first entry whose login equals the given one, or null
			// when none matches.
			return debugLogins.firstOrNull { it.first == login }?.second
		}

		/**
		 * Requests a password reset for the given login.
		 * @param login login entered by the user
		 */
		@JvmStatic
		fun onForgotPwd(context: BrineniaActivity, login: String) {
			// Throttle: with a previous click at 10000 ms, a click at 12000 returns because 10000
			// + 3000 > 12000, while one at 13001 proceeds.
			if (forgotPwdClickedTime + forgotPwdClickedTimeout > System.currentTimeMillis()) {
				return
			}
			// The timestamp is set before validation, so an invalid email also blocks another
			// attempt for the timeout.
			forgotPwdClickedTime = System.currentTimeMillis()
			val email = EmailConstraints.fixEmailIfNeed(login)

			// Check for a valid email address.
			val brineniaError = EmailConstraints.checkEmail(email)
			if (brineniaError != null) {
				Logger.notifyError(brineniaError.getErrorMessage(ErrorFor.Parent, ErrorAbout.You))
				return
			}
			context.showProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
			val query = BrineniaQuery(object : AbstractBrineniaQuery.OnGetDataFinishListener() {
				override fun onError(result: BrineniaResponse?) {
					super.onError(result)
					context.hideProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
				}

				override fun onGetDataFinish(result: BrineniaResponse) {
					context.hideProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
					if (result.status == HttpStatus.SC_OK) {
						Logger.i("ok")
						// Emails ending with the current host's user postfix get the child-account
						// success message; any other email gets the general one.
						if (email.endsWith(ApiConstants.currentHost.userEmailPostfix)) {
							PopupMessage
								.showMessage(context, R.string.recover_pwd_child_success)
						} else {
							PopupMessage.showMessage(context, R.string.recover_pwd_success)
						}
					} else {
						// A non-OK status shows the server's readable message or its default.
						PopupMessage.showErrorMessageAdmin(context, result.readableErrorMessageOrDefault)
						Logger.i("ERROR! Request status=" + result.status)
					}
				}
			})
			// The listener above hides the progress on both error and finish, so the dialog shown
			// before this request is always closed.
			query.ForgotPassword(email).doConnectionSync()
		}
	}
}
