/*
 * Lets the user pick a Child entry from a list, or open the parent password screen, and may log a
 * known user straight in. onCreate checks the auth info from AuthManager, opens the UserStore for
 * that login, consumes any pending data and may start a user session before any layout exists.
 * setContentView builds the layout at most once, guarded by isViewInitialized, attaches the
 * store's adapter and subscribes to the message pipeline so each received message reloads from the
 * network. Progress and adapter calls do nothing until the view is built. Results from launched
 * screens are passed up through onActivityResult.
 */
package com.brinenia.tocomail.presentation.userselect

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.markupartist.android.widget.IOnRefreshCompleteListener
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.visible
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.data.model.Child
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.AdminPasswordActivity
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.UserSelectListView
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.UserSelectListAdapter
import com.brinenia.tocomail.localstore.UserStore
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.showAndLogin
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiuser.UserActivity
import com.brinenia.tocomail.utils.MessageReceivePipeline
import com.brinenia.tocomailmain.R

import java.util.Objects

import javax.inject.Inject

// Activity для выбора аккаунта пользователя

class UserSelectActivity : BrineniaActivity(), IOnRefreshCompleteListener {

    @Inject
    lateinit var permanentPreferences: PermanentPreferences

    @Inject
    lateinit var brineniaPreferences: BrineniaPreferences

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var messageReceivePipeline: MessageReceivePipeline

    /**
     * Obtained from mStore in setContentView and null until then; onDestroy passes it back to
     * mStore.removeAdapter.
     */
    private var mAdapter: UserSelectListAdapter? = null

    /**
     * Assigned in onCreate only after the auth check passes, so the early-finish path leaves it
     * unset and onDestroy has to test isInitialized.
     */
    private lateinit var mStore: UserStore

    /**
     * Set by handlePendingData before the layout is built and read once in setContentView; it is
     * true only when pending data has no target user and is marked as sharing.
     */
    private var isSendPanelVisible = false

    /**
     * Becomes true when the layout is inflated, so a second setContentView call does nothing. Both
     * the login callback and onActivityResult may call it.
     */
    private var isViewInitialized = false

    private fun updateAdapter() {
        // Before the layout exists there is no list to refresh.
        if (!isViewInitialized) return
        mStore.updateAdapters()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authInfo = authManager.getAuthInfo()
        try {
            // requireNonNull turns a null auth info into a logged exception with a stack trace,
            // and it can be rethrown when the debug crash flag is on.
            Objects.requireNonNull(authInfo)
        } catch (ex: NullPointerException) {
            Logger.w(null, ex)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ex
            }
            // нет данных авторизации: полный выход и перезапуск приложения
            showProgress(BrineniaCommonActivity.UNAUTHENTICATING_DIALOG)
            // isViewInitialized is still false here, so the showProgress and hideProgress
            // overrides do nothing. The logout runs in lifecycleScope and restarts the app from
            // its callback.
            authManager.totalLogout(this, lifecycleScope) {
                hideProgress(BrineniaCommonActivity.UNAUTHENTICATING_DIALOG)
                authManager.restartApp(this)
            }
            // Returning here keeps execution from reaching mStore, which stays unassigned.
            finish()
            return
        }
        val app = BrineniaApp.getStaticApplicationContext()
        // authInfo is non-null at this point because the null case returned above.
        mStore = MyStoreFactory.getUserStoreInstance(app, authInfo!!.login, this)

        // если нет ожидающих данных и требуется логин - сразу открываем экран пароля администратора
        if (!handlePendingData()
            && intent.getBooleanExtra(NEED_LOGIN_NOW_KEY, false)
        ) {
            // The extra is cleared on the activity's own intent, so if the activity is recreated
            // with the same intent, the admin login is not opened a second time.
            intent.putExtra(NEED_LOGIN_NOW_KEY, false)
            showAndLogin()
        }
        // A user session with a known child is logged straight in, and the layout is set only from
        // the login callback. If no child matches, the layout is set here directly.
        if (authInfo.getAuthType() === AuthType.user && authInfo.getUserId() != null) {
            val child = mStore.findChildById(authInfo.getUserId())
            if (child != null) {
                UserActivity.LoginUserAndStart(this, authManager, brineniaPreferences, child,
                    Runnable { setContentView() })
            } else {
                setContentView()
            }
        } else {
            setContentView()
        }
    }

    private fun setContentView() {
        if (isViewInitialized) return
        // Inflating the layout before the flag is set and the views are looked up means every
        // findViewById below finds its view.
        setContentView(R.layout.activity_user_select)
        isViewInitialized = true
        val layout: LinearLayout = findViewById(R.id.rootview)
        FontManager.fontToAllTextView(layout)
        if (isSendPanelVisible) {
            val send_panel: LinearLayout = findViewById(R.id.send_panel)
            send_panel.setVisibility(View.VISIBLE)
            val about_button: ImageView = findViewById(R.id.about_button)
            about_button.visibility = View.GONE
        } else {
            val send_panel: LinearLayout = findViewById(R.id.send_panel)
            send_panel.setVisibility(View.GONE)
            val about_button: ImageView = findViewById(R.id.about_button)
            about_button.visibility = View.VISIBLE
            val about_button2: ImageView = findViewById(R.id.about_button)
            about_button2.setOnClickListener { v -> onAbout() }
        }
        val btnParentLogin: Button = findViewById(R.id.btnParentLogin)
        btnParentLogin.setOnClickListener { v -> onParentLoginClick() }
        val btnParentLogin2: Button = findViewById(R.id.btnParentLogin)
        // Runs on every layout pass, so the padding follows the adapter count as it changes. For
        // example, with a button height of 120 px and border_margin of 16 px, the list gets a top
        // padding of 120 + 32 = 152 px when there are more than two entries.
        btnParentLogin2.viewTreeObserver.addOnGlobalLayoutListener {
            // при большом числе пользователей список начинается ниже кнопки входа родителя
            if (mAdapter != null && mAdapter!!.getCount() > 2) {
                val lv = findViewById<UserSelectListView>(R.id.lwUserList)
                val btnPL = findViewById<Button>(R.id.btnParentLogin)
                lv.setTopPadding((btnPL.height + this.resources
                    .getDimension(R.dimen.border_margin) * 2).toInt())
            } else findViewById<UserSelectListView>(R.id.lwUserList).setTopPadding(0)
        }
        mAdapter = mStore.getUserSelectListAdapter(BrineniaApp.getStaticApplicationContext())
        val lw: UserSelectListView = findViewById(R.id.lwUserList)
        lw.setAdapter(mAdapter)

        // The tapped position indexes the store directly. That entry is logged in with no
        // completion callback.
        findViewById<UserSelectListView>(R.id.lwUserList).setOnItemClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
            soundManager.playSound()
            Logger.i("position = " + position + " size = " + mAdapter!!.getCount())
            UserActivity.LoginUserAndStart(
                this@UserSelectActivity,
                authManager,
                brineniaPreferences,
                mStore.getUserByIndex(position) as Child,
                null
            )
        }
        // The debug panels appear only when DebugUtils enables them. The child-count buttons
        // change the count shown by the list view itself, not the store.
        if (DebugUtils.isTestingFamilyScreen()) {
            val debugChildCountPanel = findViewById<LinearLayout>(R.id.debug_childcount_panel)
            debugChildCountPanel.visibility = View.VISIBLE
            findViewById<Button>(R.id.debug_childcount_minus).setOnClickListener {
                findViewById<UserSelectListView>(R.id.lwUserList).debugUserCount(-1)
            }
            findViewById<Button>(R.id.debug_childcount_plus).setOnClickListener {
                findViewById<UserSelectListView>(R.id.lwUserList).debugUserCount(1)
            }
            findViewById<Button>(R.id.debug_childcount_reset).setOnClickListener {
                findViewById<UserSelectListView>(R.id.lwUserList).debugUserCountReset()
            }
            findViewById<UserSelectListView>(R.id.lwUserList).setDebugUserCountTextView(
                findViewById(
                    R.id.debug_childcount_value
                )
            )
        }
        if (DebugUtils.isTestingSplitScreen()) {
            findViewById<LinearLayout>(R.id.debug_splitscreen_panel).visible = true

            val debugExcludeTocomailCheckbox =
                findViewById<CheckBox>(R.id.debug_splitscreen_checkbox)
            // The checkbox starts from the stored preference, and every toggle writes straight
            // back to it.
            debugExcludeTocomailCheckbox.isChecked = permanentPreferences.isSplitScreenForAll
            findViewById<CheckBox>(R.id.debug_splitscreen_checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
                permanentPreferences.isSplitScreenForAll = isChecked
            }
        }
        // The observer follows this activity's lifecycle. Each emission reloads the store from the
        // network, with this activity passed as both the context and the refresh listener.
        messageReceivePipeline.asLiveData(lifecycleScope).observe(this) {
            Logger.d("messageReceive.observe()")
            mStore.UpdateFromNetwork(this@UserSelectActivity, this@UserSelectActivity)
        }
    }

    /**
     * Returns false when there is no pending data, or when the pending data turns out null; in
     * both cases the send panel is hidden. Otherwise it returns true. Pending data with a target
     * user hides the panel and logs that child in if the store has it. Pending data without one
     * shows the panel only when it is marked as sharing.
     */
    private fun handlePendingData(): Boolean {
        if (!authManager.hasAnyPendingData()) {
            isSendPanelVisible = false
            return false
        }

        val pendingDataNullSafe = authManager.getPendingData()
        try {
            Objects.requireNonNull(pendingDataNullSafe)
        } catch (ex: NullPointerException) {
            Logger.w(null, ex)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw ex
            }
            isSendPanelVisible = false
            return false
        }
        val pendingData = pendingDataNullSafe!!
        Logger.i("getPendingData() = $pendingData")
        val contactId = pendingData.targetUserId
        if (contactId != null) {
            isSendPanelVisible = false
            val child = mStore.findChildById(contactId)
            try {
                Objects.requireNonNull(child)
            } catch (ex: NullPointerException) {
                Logger.w(null, ex)
                if (DebugUtils.isCrashByNotFatalExceptions()) {
                    Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                    throw ex
                }
            }
            if (child != null) {
                // No callback is passed, so this path does not build the layout itself.
                UserActivity.LoginUserAndStart(this, authManager, brineniaPreferences, child, null)
            }
        } else {
            Logger.log(Log.WARN, "Null value!!!")
            isSendPanelVisible = pendingData.isSharing
        }
        return true
    }

    override fun showProgress(id: Int) {
        // Before the layout exists, progress dialogs are skipped.
        if (!isViewInitialized) return
        super.showProgress(id)
    }

    override fun hideProgress(id: Int) {
        if (!isViewInitialized) return
        super.hideProgress(id)
    }

    override fun onBackPressed() {
        // Closes this activity and all activities below it in the task that share its affinity,
        // instead of returning to the previous screen.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // findViewById returns null until setContentView has run, so no refresh happens while a
        // login callback is still pending.
        if (findViewById<UserSelectListView>(R.id.lwUserList) == null) return
        mStore.UpdateFromNetwork(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Builds the layout if it is still missing when a launched screen returns, for example
        // after a direct user login.
        setContentView()
        Logger.d("requestCode = $requestCode resultCode = $resultCode")
        // For request 3 and for the admin password request, result code 4 is handed to this
        // activity's own caller and the activity finishes. Any other admin password result
        // refreshes the list.
        if (requestCode == 3) {
            if (resultCode == 4) {
                setResult(4)
                finish()
            }
        } else if (requestCode == AdminPasswordActivity.REQUEST_ID) {
            if (resultCode == 4) {
                setResult(resultCode)
                finish()
            } else {
                updateAdapter()
            }
        }
    }

    private fun onParentLoginClick() {
        soundManager.playSound()
        AdminPasswordActivity.show(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy")
        // mStore is unassigned when onCreate finished early for missing auth info.
        if (this::mStore.isInitialized) mStore.removeAdapter(mAdapter)
    }

    /**
     * The store's refresh reports completion here, and nothing further is done.
     */
    override fun onRefreshComplete() {
    }

    private fun onAbout() {
        soundManager.playSound()
        BrineniaApp.getInstance().ShowAboutActivity(this)
    }

    companion object {
        /**
         * Request code that callers of show and showAndLoginAsAdmin receive back in
         * onActivityResult.
         */
        const val REQUEST_ID = 1929
        /**
         * Read and cleared in onCreate; when true and no pending data was handled, showAndLogin
         * runs immediately.
         */
        const val NEED_LOGIN_NOW_KEY = "needLoginNow"

        fun show(context: BrineniaCommonActivity) {
            Logger.linkUp()
            Logger.subLog("UserSelectActivity.show()")
            Logger.d()
            context.startActivityForResult(
                Intent(context, UserSelectActivity::class.java),
                REQUEST_ID
            )
        }

        /**
         * Same as show, but sets the login-now extra so the admin password screen opens on
         * creation.
         */
        fun showAndLoginAsAdmin(context: BrineniaCommonActivity) {
            Logger.linkUp()
            Logger.subLog("UserSelectActivity.showAndLoginAsAdmin()")
            Logger.d()
            val intent = Intent(context, UserSelectActivity::class.java)
            intent.putExtra(NEED_LOGIN_NOW_KEY, true)
            context.startActivityForResult(
                intent,
                REQUEST_ID
            )
        }
    }
}
