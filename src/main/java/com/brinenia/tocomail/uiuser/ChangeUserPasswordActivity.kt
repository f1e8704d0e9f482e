/*
 * Lets a user change their password: the screen reads a login passed by the launcher, checks the
 * old and new passwords locally with PasswordConstraints, then calls the user API in a lifecycle
 * coroutine behind a wait dialog. The companion show method puts the login string into the "login"
 * extra, which onCreate turns back into mLogin. Errors from the request go to one handler that
 * hides the dialog and picks a popup message. On success a confirmation is shown, and closing it
 * ends the screen.
 */
package com.brinenia.tocomail.uiuser

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.getValue
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.remote.UserApiService
import com.brinenia.data.remote.request.UserChangePasswordRequest
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor
import com.brinenia.tocoboxcommon.data.valueconstraints.PasswordConstraints
import com.brinenia.tocoboxcommon.ui.BrineniaButton
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomailmain.R
import java.net.HttpURLConnection
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangeUserPasswordActivity : BrineniaActivity() {
    @Inject
    lateinit var userApiService: UserApiService
    @Inject
    lateinit var soundManager: SoundManager
    @Inject
    lateinit var brineniaPreferences: BrineniaPreferences
    @Inject
    lateinit var authManager: AuthManager
    /**
     * Parsed from the "login" extra in onCreate; it stays null when the extra is missing or
     * Login.createOrNull returns null, and onChange then fails inside the coroutine, not before
     * it.
     */
    var mLogin: Login? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard closed when the screen opens, until the user taps a field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_change_user_password)
        FontManager.fontToAllTextView(findViewById(R.id.rootview))

        val intent = intent
        mLogin = Login.createOrNull(intent.getStringExtra("login"))

        findViewById<ImageView>(R.id.back).setOnClickListener { onBack() }

        findViewById<BrineniaButton>(R.id.btnChange).setOnClickListener { onChange() }

        // Pressing Done on the new-password field submits the form just like the button; returning
        // false leaves the event unconsumed, so the keyboard's default Done handling still runs.
        findViewById<TextInputEditText>(R.id.newPassword)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onChange()
            }
            false
        }
    }

    fun onBack() {
        soundManager.playSound()
        finish()
    }

    private fun onChange() {
        soundManager.playSound()
        val oldPassword = findViewById<TextInputEditText>(R.id.oldPassword)!!.text.toString()
        val newPassword = findViewById<TextInputEditText>(R.id.newPassword)!!.text.toString()

        // The old password is checked first, so when both are invalid only the old-password error
        // is shown; a null result from checkPassword means the value passed.
        val state = PasswordConstraints.checkPassword(oldPassword)
        if (state != null) {
            PopupMessage.showErrorMessage(this, state.getErrorMessage(ErrorFor.Child, ErrorAbout.OldPassword))
            return
        }

        val newState = PasswordConstraints.checkPassword(newPassword)
        if (newState != null) {
            PopupMessage.showErrorMessage(this, newState.getErrorMessage(ErrorFor.Child, ErrorAbout.NewPassword))
            return
        }

        lifecycleScope.launch(
            DefaultExceptionHandler { er: Throwable ->
                hideProgress(PLEASE_WAIT_DIALOG)
                // Only 400 and 401 server responses show the server's own message; a
                // ServerApiError with another status, say 500, falls through to the generic
                // message below.
                if (er is Failure.ServerApiError) {
                    if (listOf<Int>(HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED).contains(
                            er.status
                        )
                    ) {
                        PopupMessage.showErrorMessage(this@ChangeUserPasswordActivity, er.richMessage)
                        return@DefaultExceptionHandler
                    }
                }

                // Every remaining error, including the exception thrown for a non-OK reply, ends
                // in one of these two string resources.
                if (er is UnknownHostException) {
                    PopupMessage.showErrorMessage(this@ChangeUserPasswordActivity, R.string.errorNoInternet)
                }else{
                    PopupMessage.showErrorMessage(this@ChangeUserPasswordActivity, R.string.txtNoInternetCantUpload)
                }
            }
        )
        {
            showProgress(PLEASE_WAIT_DIALOG)

            // This runs after the dialog is shown, so a missing login throws IllegalStateException
            // inside the coroutine, and the handler then hides the dialog again.
            val login = mLogin ?: error("Required value was null.")

            val resp = userApiService.changePassword("T", login, UserChangePasswordRequest(oldPassword, newPassword))
            // The call counts as a success only when the reply message equals OK in any letter
            // case, such as "ok"; anything else is logged and thrown so the handler reports it.
            if (!resp.message.equals("OK", ignoreCase = true)) {
                Logger.e("ERROR! ${resp.message}")
                throw RuntimeException(resp.message)
            }

            // finish runs only from the confirmation's callback, after the user closes the
            // message.
            PopupMessage.showTitleMessage(this@ChangeUserPasswordActivity,
                R.string.password_changed_header,
                R.string.password_changed_msg) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(context: BrineniaActivity, login: Login?) {
            val intent = Intent(context, ChangeUserPasswordActivity::class.java)
            val value = login.getValue()
            if (value != null) {
                intent.putExtra("login", value)
                context.startActivity(intent)
            }
        }
    }
}
