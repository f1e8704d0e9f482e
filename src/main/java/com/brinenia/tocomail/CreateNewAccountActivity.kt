/*
 * Runs the account sign-up screen: it collects a login, a display name and a password, checks them
 * locally, and registers the account through AuthManager on a background coroutine. The sign-up
 * button and the Done key on the password field both lead to signUp. signUp either reports the
 * first validation error, or shows a progress dialog, clears stored cookies and calls the auth
 * manager. On success it opens a confirmation screen for result, and onActivityResult relays that
 * screen's OK result back to whoever started this screen through show. When
 * DebugUtils.isEasyLogin() is true, a spinner fills the three fields from preset entries.
 */
package com.brinenia.tocomail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.data.remote.cookie.PersistentCookieStore
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints
import com.brinenia.tocoboxcommon.ui.BrineniaButton
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomailmain.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateNewAccountActivity : BrineniaActivity() {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var brineniaPrefs: Lazy<BrineniaPreferences>

    /**
     * Plays the click sound on back and at the start of every sign-up attempt.
     */
    @Inject
    lateinit var soundManager: SoundManager

    /**
     * Cleared at the start of every sign-up attempt, before the server is contacted.
     */
    @Inject
    lateinit var cookieStore: PersistentCookieStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_account)
        FontManager.fontToAllTextView(findViewById<LinearLayout>(R.id.rootview))
        initTerms()

        // Returning false leaves the Done event unconsumed, so the keyboard's own Done handling
        // still runs after sign-up starts.
        findViewById<TextInputEditText>(R.id.password_input).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                if (i == EditorInfo.IME_ACTION_DONE)
                    signUp()
                return false
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBack()
            }
        })

        findViewById<BrineniaButton>(R.id.sign_up_action).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                signUp()
            }
        })

        if (DebugUtils.isEasyLogin()) {
            // Each entry holds a login, a password and a display name, in that order. The first
            // entry is all blank, so choosing it empties the three fields.
            val debugLogins =
                    listOf(Triple("", "", "")
                            , Triple("debuguser@mail.example", "PASSWORD_PLACEHOLDER", "Test User")
                            , Triple("debuguser2@mail.example", "PASSWORD_PLACEHOLDER", "Test User 2")
                            , Triple("debuguser3@mail.example", "PASSWORD_PLACEHOLDER", "Test User 3")
                            , Triple("debuguser4@mail.example", "PASSWORD_PLACEHOLDER", "Test User 4")
                            , Triple("debuguser@service.example", "PASSWORD_PLACEHOLDER", "Test User Service")
                            , Triple("empty_password@service.example", "", "Empty Password"))

            val spinner = findViewById<Spinner>(R.id.debug_easy_login)
            with(spinner) {
                visibility = View.VISIBLE
                adapter = com.brinenia.tocomail.ui.SpinnerAdapter(
                        this@CreateNewAccountActivity,
                        debugLogins.map { it.first }.toTypedArray())
            }

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position indexes debugLogins directly because the adapter was built from the
                    // same list in the same order. For example, position 2 fills the fields from
                    // the third entry. A Spinner also reports position 0 when it is first laid
                    // out, so the fields start blank.
                    val (first, second, third) = debugLogins[position]
                    findViewById<TextInputEditText>(R.id.login_input).setText(first)
                    findViewById<TextInputEditText>(R.id.password_input).setText(second)
                    findViewById<TextInputEditText>(R.id.name_input).setText(third)
                }
            }
        }
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    fun onBack() {
        soundManager.playSound()
        finish()
    }

    /**
     * Underlines the terms-of-service phrase inside the sign-up label. Tapping the label opens the
     * current host's terms URL with ACTION_VIEW; if no app can handle that intent, the failure is
     * only logged.
     */
    private fun initTerms() {
        val label = getString(R.string.terms_of_service_signup)
        val midPart = getString(R.string.terms_of_service)

        TextUtils.underlinePart(findViewById(R.id.terms_action), label, midPart)

        findViewById<TextView>(R.id.terms_action).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val termsUrl = ApiConstants.currentHost.termsOfServiceUrl
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    Logger.e("CreateNewAccountActivity.btnTerms.onClick()", e)
                }
            }
        })
    }

    /**
     * With no serverAuthCode, the typed fields are validated and sent as a new account. With a
     * non-empty code, the fields are not validated and the code goes to the Google sign-in path.
     * Login and Name may be null here, and the launch block rejects a null value before any server
     * call.
     */
    private fun signUp(serverAuthCode: String? = null) {
        soundManager.playSound()

        val loginEditText = findViewById<TextInputEditText>(R.id.login_input)
        val login = Login.createOrNull(loginEditText.text.toString())

        val authNameEditText = findViewById<TextInputEditText>(R.id.name_input)
        val authName = Name.createOrNull(authNameEditText.text.toString())

        val passwordEditText = findViewById<TextInputEditText>(R.id.password_input)
        val password = passwordEditText.text.toString()

        // Field validation is skipped for Google sign-up
        if (serverAuthCode.isNullOrEmpty()) {
            // A non-null result from a check is an error. The checks run in email, name, password
            // order, and each one returns on its error, so only one message appears and no dialog
            // or network call happens.
            EmailConstraints.checkEmail(login)?.run {
                Logger.notifyError(Failure.JustMessage(this.getErrorMessage(ErrorFor.Parent, ErrorAbout.You)))
                return
            }
            NameConstraints.checkName(authName)?.run {
                Logger.notifyError(Failure.JustMessage(this.getErrorMessage(ErrorFor.Parent, ErrorAbout.You)))
                return
            }
            PasswordConstraints.checkPassword(password)?.run {
                Logger.notifyError(Failure.JustMessage(this.getErrorMessage(ErrorFor.Parent, ErrorAbout.You)))
                return
            }
        }

        // The dialog is shown before the coroutine starts. Every later exit hides it, either on
        // success inside withContext(Main) or in the exception handler.
        showProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)

        // The block runs on Dispatchers.IO. Exceptions thrown inside it, including the
        // Failure.JustMessage throws below, go to this handler, which hides the dialog and reports
        // the error; the block has no other catch.
        lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler {
            hideProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
            Logger.notifyError(it)
        }) {
            // Runs on both paths, so the request starts without cookies left over from an earlier
            // session.
            cookieStore.removeAll()
            if (serverAuthCode.isNullOrEmpty()) {
                if (login == null
                        || authName == null
                        || password == null) {
                    throw Failure.JustMessage(R.string.incorrect_username_or_password)
                }

                val userInfo = authManager.signUp(this@CreateNewAccountActivity,
                        login, password, authName)

                // A null user from the auth manager is reported as a wrong username or password
                // through the handler above.
                if (userInfo == null) {
                    throw Failure.JustMessage(R.string.incorrect_username_or_password)
                }

                // Dialogs and activity starts belong on the main thread. The confirmation screen's
                // outcome comes back to onActivityResult under that screen's REQUEST_ID.
                withContext(Dispatchers.Main) {
                    hideProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
                    CreateNewAccountConfirmationActivity.show(this@CreateNewAccountActivity, userInfo.userName, userInfo.login)
                }
            } else {
                val userInfo = authManager.signInGoogleCo(this@CreateNewAccountActivity,
                        serverAuthCode,
                        false,
                        true)

                // On the Google path, a null user is reported with a generic error message rather
                // than a credentials message.
                if (userInfo == null) {
                    throw Failure.JustMessage(R.string.something_went_wrong)
                }

                withContext(Dispatchers.Main) {
                    hideProgress(BrineniaCommonActivity.AUTHENTICATING_DIALOG)
                    CreateNewAccountGoogleConfirmationActivity.show(this@CreateNewAccountActivity, userInfo.userName, userInfo.login)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the confirmation screen closes this screen. userName and login
        // are copied only when the returned data has a login extra; otherwise the caller still
        // gets OK, with an intent that has no extras.
        if (requestCode == CreateNewAccountConfirmationActivity.REQUEST_ID && resultCode == RESULT_OK) {

            val result = Intent()
            if (data != null && data.hasExtra("login")) {
                result.putExtra("userName", data.getStringExtra("userName"))
                result.putExtra("login", data.getStringExtra("login"))
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        } else if (requestCode == CreateNewAccountGoogleConfirmationActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // Every other request code or result code is left to the base class, and this screen
            // stays open.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        /**
         * Request code under which show starts this screen. A caller matches it in its own
         * onActivityResult to read the userName and login extras.
         */
        const val REQUEST_ID = 2350

        /**
         * Takes an Activity because startActivityForResult is needed for the sign-up result to
         * reach the caller.
         */
        @JvmStatic
        fun show(context: Activity) {
            context.startActivityForResult(Intent(context,
                    CreateNewAccountActivity::class.java), REQUEST_ID)
        }
    }
}
