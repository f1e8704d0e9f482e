/*
 * Shows and saves an admin's settings for forwarding quarantined mail: a checkbox for the account
 * email, and a second email address that carries its own forwarding flag. onCreate builds the
 * screen and then fills the fields twice, first from cached AuthManager values in init and then
 * from the server's family settings in loadSettings, which runs in lifecycleScope behind a
 * progress dialog. Saving in onSend is a chain of two requests: EditAdmin stores the checkbox, and
 * only its HTTP 200 triggers editFamilySetting for the second email. A 412 status at any stage
 * shows the email-not-confirmed popup, and the not-confirmed banner opens the confirmation screen.
 */
package com.brinenia.tocomail.presentation.admin.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.UserApiService
import com.brinenia.tocoboxcommon.data.valueconstraints.EmailConstraints
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.ui.BrineniaButton
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.ui.BrineniaCheckBox
import com.brinenia.tocomailmain.R

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONException

class NotificationsActivity : BrineniaActivity() {

    /**
     * These initial* fields are the baseline that isChanged compares the controls against, so they
     * must be set before the user can press Save.
     */
    private lateinit var initialSecondEmail: Login
    private var initialForwardQuarantineToEmail = false
    /**
     * Set only from the server in loadSettings and handed to AuthManager; isChanged does not read
     * it.
     */
    private var initialForwardQuarantineToSecondEmail = false

    /**
     * The auth field drives the not-confirmed banner and the contact lookup, while authManager
     * serves the forwarding settings.
     */
    @Inject
    lateinit var auth: AuthManager

    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var userApiService: UserApiService
    @Inject lateinit var contactsRepository: AdminContactsRepository
    @Inject lateinit var brineniaPreferences: BrineniaPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard closed on entry even though the layout contains an EditText.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_notifications)
        TextUtils.underlineAllContent(findViewById<TextView>(R.id.nav_notconfirmed_underlined))

        // The banner is visible only when isConfirmed is explicitly false; a null authInfo or a
        // null isConfirmed hides it.
        findViewById<LinearLayout>(R.id.nav_notconfirmed).visibility = if (isNotConfirmed()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Re-checks the banner once the admin info refresh invokes its callback, since the cached
        // flag may be stale.
        updateAdminInfo()

        findViewById<LinearLayout>(R.id.nav_notconfirmed).setOnClickListener {
            // If authInfo, its login or the matching contact is missing, the click does nothing.
            auth.authInfo?.login?.let { contactsRepository.findContactByLogin(it) }?.let {
                CreateNewAccountConfirmationActivity.show(this@NotificationsActivity, it.name, it.login, true)
            }
        }
        findViewById<ImageView>(R.id.back_button).setOnClickListener { onBack() }
        findViewById<BrineniaButton>(R.id.save_button).setOnClickListener { onSend() }
        // init runs before loadSettings so cached values are visible while the request is pending;
        // loadSettings then overwrites them.
        init()
        loadSettings()
    }

    private fun init() {
        // With no authInfo or no stored address, the baseline is emptyLogin, which makes isChanged
        // report a change.
        initialSecondEmail = authManager.authInfo?.forwardQrtnSecondEmail ?: emptyLogin
        initialForwardQuarantineToEmail = authManager.authInfo?.isForwardQrtnToEmail == true

        findViewById<EditText>(R.id.second_email_input)
            .apply { setText(initialSecondEmail) }

        findViewById<BrineniaCheckBox>(R.id.forward_quarantined_check_box).apply { isChecked = initialForwardQuarantineToEmail }
    }

    private fun updateAdminInfo() {
        auth.updateAdminInfo {
            // Applies the same rule as onCreate, via isNotConfirmed, each time the refresh
            // callback runs.
            val notconfirmvar = findViewById<View>(R.id.nav_notconfirmed)
            notconfirmvar.visibility = if (isNotConfirmed()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Maps isConfirmed false to true, and both true and null to false.
     */
    private fun isNotConfirmed(): Boolean {
        return auth.authInfo?.isConfirmed?.let {
            !it
        } ?: false
    }

    private fun loadSettings() {
        // A failure to show the dialog is only logged, so loading still goes ahead.
        try {
            showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
        } catch (e: Exception) {
            Logger.e(e)
        }
        lifecycleScope.launch(
            context = DefaultExceptionHandler {
                when {
                    it is Failure.ServerApiError && it.status == HttpURLConnection.HTTP_PRECON_FAILED -> {
                        showNeedConfirmMessage()
                    }
                    else -> {
                        PopupMessage.showErrorMessageAdmin(this@NotificationsActivity, R.string.errorNoInternet)
                    }
                }
                findViewById<BrineniaButton>(R.id.save_button).isEnabled = true
                hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
            }
        ) {
            val familySettings = userApiService.getFamilySettings()
            // Only the first entry of emails is used. An empty list leaves forwardingAsParent
            // null, so the flag falls back to false, and the address falls back to emptyLogin
            // whenever createOrNull yields null.
            val forwardingAsParent = familySettings.emails.firstOrNull()
            initialSecondEmail = Login.createOrNull(forwardingAsParent?.email) ?: emptyLogin
            initialForwardQuarantineToSecondEmail = forwardingAsParent?.enabled ?: false

            findViewById<EditText>(R.id.second_email_input).apply { setText(initialSecondEmail) }
            // The checkbox is set from the account-email flag captured in init; the server's
            // second-email flag goes only to AuthManager below.
            findViewById<BrineniaCheckBox>(R.id.forward_quarantined_check_box)
                .apply { isChecked = initialForwardQuarantineToEmail }
            // Caches the server values so the next init starts from them.
            authManager.setForwardQrtnToSecondEmail(
                initialSecondEmail, initialForwardQuarantineToSecondEmail
            )

            findViewById<BrineniaButton>(R.id.save_button).isEnabled = true
            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
        }
    }

    /**
     * Нажатие на кнопку «назад».
     */
    fun onBack() {
        finish()
    }

    /**
     * Нажатие на кнопку «отправить запрос».
     */
    private fun onSend() {
        // Nothing differs from the baseline, so the screen closes without sending any request.
        if (!isChanged) {
            Logger.d()
            finishAndAnim()
        } else {
            val forwardQrtnToEmail: Boolean = findViewById<BrineniaCheckBox>(R.id.forward_quarantined_check_box)
                .isChecked
            val secondNotificationEmail: Login? = Login.createOrNull(
                findViewById<EditText>(R.id.second_email_input).text.toString()
            )
            // A non-null result is a validation error; it is shown and saving stops before any
            // request.
            val emailState = EmailConstraints.checkEmail(secondNotificationEmail)
            if (emailState != null) {
                PopupMessage.showErrorMessageAdmin(
                    this,
                    emailState.getErrorMessage(ErrorFor.Parent, ErrorAbout.You)
                )
                return
            }
            // The second-email flag is not read from a control; it is true whenever the entered
            // address passes isValidEmail.
            val forwardQrtnToSecondEmail = ValueConstraints.isValidEmail(secondNotificationEmail!!)

            // On HTTP 200 this dialog stays open across the second request, and editFamilySetting
            // hides it.
            showProgress(NOWORDS_DIALOG)
            BrineniaQuery(object : AbstractBrineniaQuery.OnGetDataFinishListener() {
                override fun onGetDataFinish(result: BrineniaResponse) {
                    when (result.status) {
                        HttpURLConnection.HTTP_OK -> {
                            Logger.i("ok")
                            // The account-email flag is cached before the second request is sent,
                            // so a later failure there leaves this value stored locally.
                            authManager.setForwardQrtnToEmail(forwardQrtnToEmail)
                            try {
                                editFamilySetting(secondNotificationEmail, forwardQrtnToSecondEmail)
                            }
                            catch (e: JSONException) {
                                // A JSONException from building the second request is only logged.
                                Logger.w(e)
                            }

                        }
                        HttpURLConnection.HTTP_PRECON_FAILED -> {
                            hideProgress(NOWORDS_DIALOG)
                            showNeedConfirmMessage()
                        }
                        else -> {
                            hideProgress(NOWORDS_DIALOG)
                            PopupMessage.showErrorMessageAdmin(
                                this@NotificationsActivity,
                                R.string.errorNoInternet
                            )
                            Logger.i("ERROR! Request status = " + result.status)
                        }
                    }
                }

                // The progress dialog is always hidden here, but a popup appears only when
                // result.isError is set.
                override fun onError(result: BrineniaResponse) {
                    hideProgress(NOWORDS_DIALOG)
                    if (result.isError) {
                        Logger.e("ErrorType = " + result.errorType.name)
                        Logger.e("status = " + result.status + " msg = " + result.errorMessage)
                        PopupMessage.showErrorMessageAdmin(
                            this@NotificationsActivity,
                            R.string.txtNoInternetCantUpload
                        )
                    }
                }
            }).EditAdmin(
                authManager.authInfo!!.login,
                authManager.authInfo!!.userName,
                forwardQrtnToEmail
            ).doConnectionSync()
        }
    }

    /**
     * Every 412 path uses this popup, with the parent login passed along.
     */
    internal fun showNeedConfirmMessage() {
        PopupMessage.showNeedConfirmMessageAdmin(
            this, R.string.err_email_not_confirmed_quarnotif_msg, authManager.parentLogin, null
        )
    }

    @Throws(JSONException::class)
    private fun editFamilySetting(
        secondNotificationEmail: Login,
        forwardQrtnToSecondEmail: Boolean
    ) {

        BrineniaQuery(object : AbstractBrineniaQuery.OnGetDataFinishListener() {
            override fun onGetDataFinish(result: BrineniaResponse) {
                // This is the last request of the save chain, so the dialog is hidden before the
                // status is examined.
                hideProgress(NOWORDS_DIALOG)
                when (result.status) {
                    HttpURLConnection.HTTP_OK -> {
                        Logger.i("ok")
                        // The second-email settings are cached only after the server accepts them,
                        // and the screen closes once the success popup is dismissed through its
                        // Runnable.
                        authManager.setForwardQrtnToSecondEmail(
                            secondNotificationEmail,
                            forwardQrtnToSecondEmail
                        )
                        PopupMessage.showMessageAdmin(
                            this@NotificationsActivity,
                            R.string.parent_notifications_update_success,
                            Runnable {
                                Logger.d()
                                finishAndAnim()
                            }
                        )
                    }
                    // The same 412 rule as the first request applies, and the screen stays open.
                    HttpURLConnection.HTTP_PRECON_FAILED -> {
                        showNeedConfirmMessage()
                    }
                    else -> {
                        PopupMessage.showErrorMessageAdmin(
                            this@NotificationsActivity,
                            R.string.errorNoInternet
                        )
                        Logger.i("ERROR! Request status = " + result.status)
                    }
                }
            }

            override fun onError(result: BrineniaResponse) {
                hideProgress(NOWORDS_DIALOG)
                if (result.isError) {
                    Logger.e("ErrorType = " + result.errorType.name)
                    Logger.e("status = " + result.status + ", msg = " + result.errorMessage)
                    PopupMessage.showErrorMessageAdmin(
                        this@NotificationsActivity, R.string.txtNoInternetCantUpload
                    )
                }
            }
        }).EditFamilySettings(secondNotificationEmail, forwardQrtnToSecondEmail).doConnectionSync()
    }

    /**
     * On return from the confirmation screen, the banner is hidden at once whatever resultCode is,
     * and updateAdminInfo then shows it again if the account is still unconfirmed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CreateNewAccountConfirmationActivity.REQUEST_ID -> {
                findViewById<LinearLayout>(R.id.nav_notconfirmed).visibility = View.GONE
                updateAdminInfo()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * True when there was no initial second email, when the field text differs from the initial
     * value, or when the checkbox differs from the initial account flag. For example, an unchanged
     * non-empty address with the box unchanged gives false, and onSend just closes.
     */
    private val isChanged: Boolean
        get() = initialSecondEmail.isEmpty() ||
            initialSecondEmail.value != findViewById<EditText>(R.id.second_email_input).text.toString()
            || initialForwardQuarantineToEmail != findViewById<BrineniaCheckBox>(R.id.forward_quarantined_check_box).isChecked
    /**
     * Used by other screens to open this one.
     */
    companion object {
        /**
         * Запускает окно настроек уведомлений.
         *
         * @param activity Фаза работы приложения, необходимая для открытия другой фазы.
         */
        @JvmStatic
        fun show(activity: Activity) {
            // Starts the screen with a plain intent carrying no extras, so no result is returned
            // to the caller.
            activity.startActivity(
                Intent(
                    activity, NotificationsActivity::class.java
                )
            )
        }
        
    }
}
