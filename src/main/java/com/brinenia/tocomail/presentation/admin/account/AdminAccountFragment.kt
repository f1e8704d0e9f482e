/*
 * Builds the admin account tab: it inflates the tab layout, applies the app font to its text
 * views, and attaches click handlers that play a sound and then open another admin activity, share
 * a message, open the host's privacy URL, or run one of two destructive flows. The logout and
 * delete-family flows confirm through popups, show a progress dialog, call AuthManager with the
 * lifecycle scope, and in its callback hide the dialog and restart the app. A successful
 * login-change result runs the same logout path. Nullable activity or context values go through
 * ifNotNull, which logs and skips, or rethrows in debug crash mode.
 */
package com.brinenia.tocomail.presentation.admin.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.tocoboxcommon.ui.BrineniaButton
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.Network
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.admin.AdminFragment
import com.brinenia.tocomail.presentation.admin.notifications.NotificationsActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiadmin.ActivityInviteParent
import com.brinenia.tocomail.uiadmin.AdminLoginChangeActivity
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity
import com.brinenia.tocomail.uiadmin.FeedbackActivity
import com.brinenia.tocomailmain.R
import java.util.Objects
import javax.inject.Inject

class AdminAccountFragment : AdminFragment() {
    /**
     * Both dependencies are field-injected lateinit properties, so reading one before injection
     * throws UninitializedPropertyAccessException; every listener below reads soundManager.
     */
    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var soundManager: SoundManager

    /**
     * Resource ids this tab reports through the AdminFragment overrides.
     */
    override val navId: Int
        get() = R.id.nav_myaccount

    override val titleResId: Int
        get() = R.string.adminpage_myaccount

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.admin_tab_myaccount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FontManager.fontToAllTextView(view)

        // requireView() cannot fail here because onViewCreated runs only after onCreateView has
        // returned the view.
        requireView().findViewById<LinearLayout>(R.id.btnTotalLogout)
            .setOnClickListener {
                soundManager.playSound()
                // context is null once the fragment is detached; then only the sound plays and
                // ifNotNull logs a warning.
                ifNotNull(context) { context ->
                    PopupMessage.showMessageAdminYesNo(context, R.string.are_you_sure_you_want_to_exit,
                        R.string.yes, R.string.no, false, {
                            soundManager.playSound()
                            // The dialog stays up until totalLogout invokes its callback;
                            // restartApp then uses the context captured when the popup was opened.
                            showProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
                            authManager.totalLogout(activity, lifecycleScope) {
                                hideProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
                                authManager.restartApp(context)
                            }
                        }, {
                            soundManager.playSound()
                        })
                }
            }

        // "Delete Family" button
        val btnDeleteFamily = requireView().findViewById<BrineniaButton>(R.id.btnDeleteFamily)
        // Enable underline flag for this button
        btnDeleteFamily.paintFlags = btnDeleteFamily.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btnDeleteFamily.setOnClickListener {
            // Unlike the logout button, the sound here plays only when activity is non-null,
            // because it sits inside the guarded block.
            ifNotNull(activity) { context ->
                soundManager.playSound()
                PopupMessage.showWaitMessageAdminYesNo(context, R.string.confirm_delete_family_msg,
                    {
                        soundManager.playSound()
                        // Second confirmation: of the three callbacks, only the middle one starts
                        // the deletion; the first and third only play the sound.
                        PopupMessage.showMessageAdminYesNoCancel(
                            context, R.string.confirm_delete_family_msg2,
                            R.string.no, R.string.sure, R.string.cancel,
                            {
                                soundManager.playSound()
                            }, {
                                soundManager.playSound()
                                showProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
                                // On success the app restarts; on failure the progress dialog is
                                // hidden, the user stays on this screen and sees the no-internet
                                // error.
                                authManager.deleteFamily(activity, lifecycleScope) { success ->
                                    hideProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
                                    if (success) {
                                        authManager.restartApp(context)
                                    } else {
                                        PopupMessage.showErrorMessage(context,
                                            R.string.txtNoInternetCantUpload)
                                    }
                                }
                            }, {
                                soundManager.playSound()
                            })
                    }, { soundManager.playSound() })
            }
        }
        requireView().findViewById<LinearLayout>(R.id.btnShare).setOnClickListener {
            soundManager.playSound()
            Network.share(activity, getString(R.string.share_message))
        }
        requireView().findViewById<LinearLayout>(R.id.btnFeedback)
            .setOnClickListener {
                soundManager.playSound()
                ifNotNull(activity) { context ->
                    FeedbackActivity.show(context)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.btnNotifications)
            .setOnClickListener {
                soundManager.playSound()
                ifNotNull(activity) { context ->
                    NotificationsActivity.show(context)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.btnChangePassword)
            .setOnClickListener {
                soundManager.playSound()
                ifNotNull(activity) { context ->
                    ChangePasswordActivity.show(context)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.btnInviteParent)
            .setOnClickListener {
                soundManager.playSound()
                ifNotNull(activity) { context ->
                    ActivityInviteParent.show(context)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.btnChangeEmail)
            .setOnClickListener {
                soundManager.playSound()
                ifNotNull(activity) { context ->
                    AdminLoginChangeActivity.show(context)
                }
            }
        requireView().findViewById<LinearLayout>(R.id.btnPrivacy)
            .setOnClickListener {
                soundManager.playSound()
                // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW
                // for the URL; it is logged and the tap has no other effect.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The privacy URL comes from whichever host ApiConstants currently points at,
                    // so it follows that host selection.
                    intent.data = Uri.parse(ApiConstants.currentHost.privacyUrl)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.e("AdminFragmentMyAccount.btnPrivacy()", e)
                }
            }
    }

    override fun onConfigurationChanged() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK reply to AdminLoginChangeActivity.REQUEST_ID triggers a full logout and
        // restart, so the changed login takes effect on a fresh start.
        if (requestCode == AdminLoginChangeActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            soundManager.playSound()
            showProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
            authManager.totalLogout(activity, lifecycleScope) {
                hideProgress(BrineniaActivity.UNAUTHENTICATING_DIALOG)
                authManager.restartApp(activity)
            }
        } else {
            // Any other request code or result code is left to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmStatic
        fun create(): AdminFragment {
            return AdminAccountFragment()
        }
    }
}

// Runs block with the value when it is non-null; otherwise logs a warning,
// and rethrows when non-fatal exceptions are configured to crash.
private inline fun <T : Any> ifNotNull(value: T?, block: (T) -> Unit) {
    // requireNonNull throws NullPointerException for null, which turns the check into a caught
    // exception whose stack trace goes into the warning.
    val present = try {
        Objects.requireNonNull(value)
        true
    } catch (e: NullPointerException) {
        Logger.w(null, e)
        // In crash mode the exception escapes to the caller, so the click handler fails instead of
        // silently skipping the block.
        if (DebugUtils.isCrashByNotFatalExceptions()) {
            Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
            throw e
        }
        // Outside crash mode a null value yields false and the block is skipped without further
        // effect.
        false
    }
    if (present) {
        // present is true only when requireNonNull returned normally, so value is non-null and the
        // !! cannot throw.
        block(value!!)
    }
}
