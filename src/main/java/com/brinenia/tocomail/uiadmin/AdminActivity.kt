/*
 * Hosts the parent's admin area: a side drawer of page buttons, one fragment container, and the
 * start-up flow after login. onCreate wires the views and, when auth info exists, shows a progress
 * dialog and runs onAuthSuccess, which starts a web update, opens a page named by pending
 * notification data and asks allStoresUpdateDelegate to refresh the stores. onAllUpdatedListener
 * and onContactsUpdatedListener are exposed for store-update callbacks; the first marks the stores
 * as updated and, when its flag is true, picks a start page through onDataReady. Every page change
 * goes through setFragment, and the setter of mCurrentFragment keeps the tablet spacer in step
 * with the shown page.
 */
package com.brinenia.tocomail.uiadmin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.markupartist.android.widget.IOnRefreshCompleteListener
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.setGone
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.data.push.NotificationType
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.db.ParentViewModel
import com.brinenia.tocomail.db.base.BaseParentViewModelActivity
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomail.localstore.SubscribeStore
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore.UserStore
import com.brinenia.tocomail.localstore2.AllStoresUpdateDelegate
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.localstore2.pendingdata.NotificationClickData
import com.brinenia.tocomail.presentation.admin.AdminFragment
import com.brinenia.tocomail.presentation.admin.account.AdminAccountFragment
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactsFragment
import com.brinenia.tocomail.presentation.admin.familychat.AdminFamilyChatFragment
import com.brinenia.tocomail.presentation.admindeleted.AdminDeletedFragment
import com.brinenia.tocomail.presentation.adminquarantine.AdminQuarantineFragment
import com.brinenia.tocomail.presentation.adminrejected.AdminRejectedFragment
import com.brinenia.tocomail.presentation.adminspam.AdminSpamFragment
import com.brinenia.tocomail.ui.BackPressedHandler
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionFragment
import com.brinenia.tocomailmain.R
import io.palaima.debugdrawer.DebugDrawer
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.commons.NetworkModule
import java.util.Objects
import javax.inject.Inject

class AdminActivity : BaseParentViewModelActivity(), IAdminActivity {

    // region dependency injection
    @Inject lateinit var authManager: AuthManager
    /**
     * Used once in onCreate to build the ParentViewModel.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Looked up by the signed-in login, both for the start toast in onCreate and for the
     * not-confirmed prompt in the drawer.
     */
    @Inject lateinit var contactsRepository: AdminContactsRepository
    @Inject lateinit var soundManager: SoundManager
    /**
     * Supplies the tablet check for the spacer and the minimum display width that sizes the
     * drawer.
     */
    @Inject lateinit var dynamicDimensions: DynamicDimensions
    /**
     * Read again on every access of subscribeStore, so the store in use is whatever the provider
     * returns at that moment.
     */
    @Inject lateinit var subscribeStoreProvider: SubscribeStoreProvider
    /**
     * Only passed to the rate dialog shown on the quarantine start path.
     */
    @Inject lateinit var storeTypeProvider: SubscribeStoreTypeProvider
    /**
     * Holds the split-screen debug flag that is bound to a checkbox in onCreate.
     */
    @Inject lateinit var permanentPreferences: PermanentPreferences
    /**
     * Source of the user count, subscription store and contact store, and the object told about a
     * successful login.
     */
    @Inject lateinit var allStoresUpdateDelegate: AllStoresUpdateDelegate
    @Inject lateinit var brineniaPreferences: BrineniaPreferences
    // endregion

    private var isStartingToastShown = false
    /**
     * Captured the first time a page is set, so pages that want zero elevation can be followed by
     * pages that get the toolbar's own elevation back.
     */
    private var defaultToolbarElevation: Float? = null
    /**
     * Shown beside list pages on tablets and hidden otherwise; stays null until onCreate looks it
     * up.
     */
    private var spaceForTablet: View? = null

    /**
     * Assigned in onCreate before onAuthSuccess calls startWebUpdate, which reads it.
     */
    override lateinit var viewModel: ParentViewModel
    /**
     * Set only after a fragment transaction commits, so it names the page actually on screen;
     * assigning it also shows or hides the tablet spacer.
     */
    private var mCurrentFragment: AdminFragment? = null
        set(value) {
            field = value
            updateTableUi(value?.navId)
        }

    /**
     * Set to true in onCreate before the progress is shown, so only storesIsUpdated still holds
     * the dialog open.
     */
    private var authIsCompleted = false
    /**
     * Set by onAllUpdatedListener; hideAuthProgress closes the dialog only when both flags are
     * true.
     */
    private var storesIsUpdated = false
    /**
     * Null until onCreate runs, so posts made through it before then are skipped.
     */
    var rootView: View? = null

    /**
     * Throws if the provider returns null, because of the non-null assertion.
     */
    private val subscribeStore: SubscribeStore
        get() = subscribeStoreProvider.get()!!

    /**
     * The base update always runs; the view model update runs only when a page is shown and it has
     * a message list type, so with no page, or a page without a list, only the base class gets
     * onComplete.
     */
    override fun startWebUpdate(onComplete: OnComplete?) {
        super.startWebUpdate(onComplete)
        mCurrentFragment?.messageListType?.let {
            viewModel.startWebUpdate(lifecycleScope, it, onComplete)
        }
    }

    /**
     * Picks a start page only when none is shown yet, so a page already opened from notification
     * data is kept. With a user count of 0 the child creation wizard is tried, and the children
     * page opens if it does not start; a null user store gives a null count and takes the other
     * branch. A null subscription store counts as subscribed, so the quarantine page opens.
     */
    private fun onDataReady() {
        setAdminNavBar()
        Logger.d("AdminActivity.onNetworkUpdateSuccess() BOOM isSubscribe = ${subscribeStore.isSubscribed} messageCount = ${viewModel.threadsQuarantine.value.isNullOrEmpty()} userCount = ${allStoresUpdateDelegate.userStore?.userCount}")
        if (mCurrentFragment == null) {
            if (allStoresUpdateDelegate.userStore?.userCount == 0) {
                if (!BrineniaApp.getInstance().runChildCreationWizard(this)) {
                    setFragment(AdminFragmentChildren.create(true))
                }
            } else {
                val subscribeStore = allStoresUpdateDelegate.subscribeStore
                if (subscribeStore != null && !subscribeStore.isSubscribed) {
                    setFragment(AdminSubscriptionFragment.create())
                } else {
                    setFragment(AdminQuarantineFragment.create())
                    // An empty or missing quarantine list opens the drawer so the parent sees the
                    // other pages.
                    if (viewModel.threadsQuarantine.value.isNullOrEmpty()) {
                        try {
                            // openDrawer throws IllegalArgumentException when no drawer view has
                            // that gravity, so the end side is tried next.
                            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
                        } catch (e: IllegalArgumentException) {
                            Logger.w(e)
                            try {
                                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
                            } catch (e: IllegalArgumentException) {
                                Logger.w(e)
                            }
                        }

                    }
                    // The rate dialog is offered only on the quarantine start path, never after
                    // the wizard or the subscription page.
                    BrineniaApp.getInstance().tryToShowRateDialog(this, storeTypeProvider.getStoreType())
                }
            }
        }
    }

    /**
     * Records that the stores are updated and may close the progress; the start page is chosen
     * only when the passed flag is true.
     */
    val onAllUpdatedListener: (Boolean) -> Unit = { control: Boolean ->
        storesIsUpdated = true
        hideAuthProgress()
        if (control) {
            onDataReady()
        }
    }

    /**
     * The drawer header is refreshed every time, but the start toast is posted at most once per
     * activity, and not at all here when onCreate already posted it from the offline contact
     * store. A login with no matching contact still posts a toast, without name or avatar.
     */
    private fun onContactsUpdated() {
        setAdminNavBar()
        if (!isStartingToastShown) {
            isStartingToastShown = true
            val contact = authManager.authInfo?.login?.let { allStoresUpdateDelegate.getContactStore().findContactByLogin(it) }
            if (contact != null) {
                BrineniaApp.getInstance().postToast(BrineniaApp.ToastInfo(AuthType.admin, contact.name, contact.avatar))
            } else
                BrineniaApp.getInstance().postToast(BrineniaApp.ToastInfo(AuthType.admin, null, null))
            BrineniaApp.getInstance().showStartingToastIfNeed(this, AuthType.admin)
        }
    }

    val onContactsUpdatedListener: () -> Unit = { onContactsUpdated() }

    /**
     * Returns true at once unless the user is unsubscribed and the content is premium-only. In
     * that case it returns false right away and refreshes the subscription from the network; when
     * the refresh ends it either shows an expired or premium-only popup that leads to the
     * subscription page, or runs onTryAgain. A false result therefore means the action is
     * deferred, not refused.
     */
    fun checkForSubscribe(onTryAgain: Runnable): Boolean {
        if (!subscribeStore.isSubscribed && subscribeStore.isPremiumOnly) {
            subscribeStore.UpdateFromNetwork(object : IOnRefreshCompleteListener {
                override fun onRefreshComplete() {
                    if (!subscribeStore.isSubscribed && subscribeStore.isPremiumOnly) {
                        if (subscribeStore.isExpirationDateExpired)
                            PopupMessage.showNeedSubscribeMessageAdmin(this@AdminActivity, R.string.subscription_has_expired_need_renew, { switchToAdminSubscriptionFragment() }, null)
                        else
                            PopupMessage.showNeedSubscribeMessageAdmin(this@AdminActivity, R.string.err_premium_only_msg, { switchToAdminSubscriptionFragment() }, null)
                    } else
                        onTryAgain.run()
                }
            })
            return false
        }
        return true
    }

    /**
     * Checks are run in order: subscription, email confirmation, then child count. A failed
     * subscription check retries this method through onTryAgain once the network refresh finds a
     * valid subscription.
     */
    private fun logoutToKidsUI() {
        if (!(checkForSubscribe(Runnable { logoutToKidsUI() })))
            return
        if (isNotConfirmed())
            PopupMessage.showNeedConfirmMessageAdmin(this, R.string.err_email_not_confirmed_childlogin_msg, authManager.parentLogin, null)
        else {
            val userStore = UserStore.getInstance(this, authManager.parentLogin)
            if (userStore.userCount == 0) {
                PopupMessage.showMessageAdmin(this, R.string.msg_no_childs_logout)
            } else {
                // The current page is paused before the logout request; on success the activity
                // finishes, and on failure a server error popup is shown while the page stays
                // paused.
                showProgress(UNAUTHENTICATING_DIALOG)
                mCurrentFragment?.onPause()
                authManager.logoutToFamily(lifecycleScope) { success ->
                    hideProgress(UNAUTHENTICATING_DIALOG)
                    if (success)
                        finish()
                    else
                        PopupMessage.showErrorMessage(this@AdminActivity, R.string.server_error)
                }
            }
        }
    }

    /**
     * progressRunning lives in the companion object, so it is shared by every instance and a
     * second call shows no second dialog. The dialog appears 100 ms later, posted on the root
     * view.
     */
    private fun showAuthProgress() {
        if (!progressRunning) {
            progressRunning = true
            rootView?.postDelayed({ showProgress(AUTHENTICATING_DIALOG) }, 100)
        }
    }

    /**
     * Does nothing until both the login and the store update are done, which leaves
     * progressRunning set until then.
     */
    private fun hideAuthProgress() {
        if (storesIsUpdated && authIsCompleted) {
            hideProgress(AUTHENTICATING_DIALOG)
            progressRunning = false
        }
    }

    /**
     * Order matters: the view model must exist before onAuthSuccess starts the web update, and
     * rootView must be set before showAuthProgress posts on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProvider(this, factory)[ParentViewModel::class.java]

        spaceForTablet = findViewById(R.id.space_for_tablet)

        // Builds the debug drawer with build, network and device modules.
        DebugDrawer.Builder(this).modules(BuildModule(), NetworkModule(), DeviceModule()).build()
        // The split-screen panel is shown only in this debug mode and writes each checkbox change
        // straight into permanent preferences.
        if (DebugUtils.isTestingSplitScreen()) {
            findViewById<LinearLayout>(R.id.debug_splitscreen_panel).setVisible(true)
            findViewById<CheckBox>(R.id.debug_splitscreen_checkbox).isChecked = permanentPreferences.isSplitScreenForAll
            findViewById<CheckBox>(R.id.debug_splitscreen_checkbox).setOnCheckedChangeListener { _, isChecked -> permanentPreferences.isSplitScreenForAll = isChecked }
        }
        // Each debug button plays one sound, for checking sounds by hand.
        if (DebugUtils.isTestingSounds()) {
            findViewById<LinearLayout>(R.id.debug_sounds).setVisible(true)
            findViewById<Button>(R.id.debug_sounds_click).setOnClickListener { soundManager.playSound() }
            findViewById<Button>(R.id.debug_sounds_send).setOnClickListener { soundManager.playSoundSentEmail() }
            findViewById<Button>(R.id.debug_sounds_newemail).setOnClickListener { soundManager.playSoundNewEmail() }
            findViewById<Button>(R.id.debug_sounds_delete).setOnClickListener { soundManager.playSoundDelete() }
            findViewById<Button>(R.id.debug_sounds_deletefinal).setOnClickListener { soundManager.playSoundDeleteFinal() }
            findViewById<Button>(R.id.debug_sounds_swipe).setOnClickListener { soundManager.playSoundSwipe() }
        }

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Binds the toolbar button to the drawer and syncs its icon with the drawer state.
        val toggle = ActionBarDrawerToggle(
                this, drawer, findViewById(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.isFocusableInTouchMode = false

        // The spacer starts in the quarantine layout before any page is set.
        updateTableUi(R.id.nav_quarantine)

        val navView = findViewById<LinearLayout>(R.id.nav_view)
        FontManager.fontToAllTextView(navView, FontManager.getFontThin())

        val menuItemClickListener = View.OnClickListener { onNavigationItemSelected(it) }

        // Each child of the menu list sends its click to onNavigationItemSelected, which tells the
        // items apart by view id.
        for (i in 0 until findViewById<LinearLayout>(R.id.nav_menu).childCount) {
            findViewById<LinearLayout>(R.id.nav_menu).getChildAt(i)?.setOnClickListener(menuItemClickListener)
        }
        TextUtils.underlineAllContent(findViewById(R.id.nav_notconfirmed_underlined))
        rootView = findViewById(R.id.rootview)
        FontManager.fontToAllTextView(rootView)

        updateAdminInfo()
        // Marked done before the progress starts, so the dialog waits only for the store update.
        authIsCompleted = true
        val authInfo = authManager.authInfo
        if (authInfo != null) {
            showAuthProgress()
            findViewById<LinearLayout>(R.id.nav_notconfirmed).visibility = if (isNotConfirmed()) View.VISIBLE else View.GONE

            // A contact already in the offline store lets the start toast show now with name and
            // avatar; isStartingToastShown then stops onContactsUpdated from posting it again.
            val contactFromOfflineContactStore = contactsRepository.findContactByLogin(authInfo.login)

            if (contactFromOfflineContactStore != null) {
                BrineniaApp.getInstance().postToast(BrineniaApp.ToastInfo(
                        AuthType.admin, contactFromOfflineContactStore.name, contactFromOfflineContactStore.avatar
                ))
                BrineniaApp.getInstance().showStartingToastIfNeed(this, AuthType.admin)
                isStartingToastShown = true
            }
            onAuthSuccess()
        } else {
            // Without auth info no progress is shown and the auth manager signs in again and
            // restarts this screen.
            authManager.reloginAndRestart(this, lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the tablet spacer with the current page; with no page the spacer is hidden.
        updateTableUi(mCurrentFragment?.navId)
    }

    /**
     * Any error while reading auth info triggers a new login and is reported as confirmed, so
     * callers skip the prompt.
     */
    private fun isNotConfirmed(): Boolean {
        return try {
            val authInfo = authManager.authInfo
            authInfo != null && !authInfo.isConfirmed
        } catch (t: Throwable) {
            BrineniaApp.getInstance().relogin()
            false
        }
    }

    /**
     * The drawer header is redrawn once the admin info update calls back.
     */
    private fun updateAdminInfo() {
        authManager.updateAdminInfo { setAdminNavBar() }
    }

    /**
     * The work is posted so it runs after the configuration change finishes. The account page is
     * rebuilt, and since setFragment replaces mCurrentFragment, the following call reaches the new
     * page.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Handler().post {
            if (mCurrentFragment != null) {
                if (mCurrentFragment is AdminAccountFragment) {
                    setFragment(AdminAccountFragment.create())
                }
                mCurrentFragment?.onConfigurationChanged()
            }
        }
    }

    /**
     * Points at the frame around the toolbar, which setFragment uses for elevation.
     */
    override fun getToolbarView(): View = findViewById<FrameLayout>(R.id.toolbar_layout)

    /**
     * Does nothing without auth info. The drawer is made at least two thirds of the display's
     * minimum width, e.g. 1080 px gives 720 px. Tapping the avatar opens the login change screen.
     */
    private fun setAdminNavBar() {
        authManager.authInfo?.run {
            val navView = findViewById<LinearLayout>(R.id.nav_view)
            navView.minimumWidth = dynamicDimensions.displayMinWidth * 2 / 3
            val navigationView = findViewById<LinearLayout>(R.id.nav_view)
            FontManager.fontToAllTextView(navigationView)
            val navHeaderView = navigationView.findViewById<TextView>(R.id.nav_panel_name)
            navHeaderView.text = userName

            val emailView = navigationView.findViewById<TextView>(R.id.nav_panel_email)
            emailView.text = login

            val adminAvatarView = navigationView.findViewById<ImageView>(R.id.nav_panel_avatar)
            userAvatarRef.showAvatar(adminAvatarView, false)
            adminAvatarView.setOnClickListener {
                soundManager.playSound()
                AdminLoginChangeActivity.show(this@AdminActivity)
            }
            findViewById<LinearLayout>(R.id.nav_notconfirmed).visibility = if (isNotConfirmed()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Used to pause the shown page; without one nothing happens.
     */
    fun onPauseFragments() {
        if (mCurrentFragment != null) mCurrentFragment?.onPause()
    }

    /**
     * requireNonNull turns missing pending data into an exception, which is rethrown only in the
     * crash-on-non-fatal debug mode; otherwise the data is left uncleared. Notification data opens
     * the page for its type and is then cleared; any other data, or an unknown type, is cleared
     * without a page change. The store update is started last.
     */
    private fun onAuthSuccess() {
        Logger.i("onAuthSuccess")
        setAdminNavBar()
        startWebUpdate(null)
        if (authManager.hasAnyPendingData()) {
            val data = authManager.pendingData
            var notNull = true
            try {
                Objects.requireNonNull(data)
            } catch (e: NullPointerException) {
                Logger.w(null, e)
                if (DebugUtils.isCrashByNotFatalExceptions()) {
                    Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                    throw e
                }
                notNull = false
            }
            if (notNull) {
                if (data is NotificationClickData) {
                    when (data.notifPushInfo?.notificationType) {
                        NotificationType.Quarantine -> setFragment(AdminQuarantineFragment.create())
                        NotificationType.Rejected -> setFragment(AdminRejectedFragment.create())
                        NotificationType.Deleted -> setFragment(AdminDeletedFragment.create())
                        NotificationType.Spam -> setFragment(AdminSpamFragment.create())
                        NotificationType.MessageToParent -> setFragment(AdminFamilyChatFragment.create())
                        else -> Unit
                    }
                    authManager.clearPendingData()
                } else {
                    authManager.clearPendingData()
                }
            }
        }
        this.allStoresUpdateDelegate.onAuthSuccess(this, parentViewModel)
    }

    /**
     * The page gets back first. Otherwise an open drawer closes the whole task and a closed drawer
     * opens, so two presses from a page leave the app.
     */
    override fun onBackPressed() {
        Logger.d()
        if (mCurrentFragment is BackPressedHandler && ((mCurrentFragment) as BackPressedHandler).OnBackPressed()) {
            Logger.d("mCurrentFragment = $mCurrentFragment")
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            Logger.d("exit")
            finishAffinity()
        } else {
            Logger.d("open drawer")
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        }
    }

    /**
     * Every page item refreshes the admin info when the email is not confirmed, so the
     * not-confirmed bar can disappear once confirmed. The kids and about items leave the spacer
     * alone because they do not change the page.
     */
    private fun onNavigationItemSelected(item: View?) {
        if (item == null) return
        soundManager.playSound()
        // The spacer is updated right away for a tapped page item, before the page changes.
        if (item.id != R.id.nav_kids_ui && item.id != R.id.nav_about) updateTableUi(item.id)
        val id = item.id
        if (id == R.id.nav_children) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminFragmentChildren.create(false))
        } else if (id == R.id.nav_contacts) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminContactsFragment.create())
        } else if (id == R.id.nav_family_chat) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminFamilyChatFragment.create())
        } else if (id == R.id.nav_quarantine) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminQuarantineFragment.create())
        } else if (id == R.id.nav_deleted) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminDeletedFragment.create())
        } else if (id == R.id.nav_rejected) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminRejectedFragment.create())
        } else if (id == R.id.nav_spam) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminSpamFragment.create())
        } else if (id == R.id.nav_myaccount) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            setFragment(AdminAccountFragment.create())
        } else if (id == R.id.nav_subscription) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            switchToAdminSubscriptionFragment()
        } else if (id == R.id.nav_kids_ui) {
            logoutToKidsUI()
        } else if (id == R.id.nav_about) {
            BrineniaApp.getInstance().ShowAboutActivity(this)
        } else if (id == R.id.nav_notconfirmed) {
            if (isNotConfirmed()) {
                updateAdminInfo()
            }
            // Without a login or a matching contact the method returns here, before the drawer is
            // closed.
            val contact = authManager.authInfo?.login?.let { contactsRepository.findContactByLogin(it) } ?: return
            CreateNewAccountConfirmationActivity.show(this, contact.name, contact.login, true)
        }
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }

    /**
     * On tablets the spacer shows for the six list pages and is hidden for any other or null id,
     * e.g. the account page hides it; on phones it is never touched.
     */
    private fun updateTableUi(navId: Int?) {
        if (navId != null && (navId == R.id.nav_contacts || navId == R.id.nav_quarantine || navId == R.id.nav_deleted || navId == R.id.nav_rejected || navId == R.id.nav_spam || navId == R.id.nav_family_chat)) {
            if (dynamicDimensions.isTablet && spaceForTablet != null) {
                spaceForTablet?.setVisible(true)
            }
        } else if (dynamicDimensions.isTablet && spaceForTablet != null) {
            spaceForTablet?.setGone(true)
        }
    }

    /**
     * A null fragment skips the replace but still applies the elevation for the current page. An
     * IllegalStateException, such as a commit after the state was saved, is retried once after
     * 1000 ms with tryAgain false, and mCurrentFragment keeps the old page until then.
     */
    private fun setFragment(fragment: AdminFragment?, tryAgain: Boolean = true) {
        if (supportFragmentManager.isDestroyed) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragment != null) {
            try {
                fragmentTransaction.replace(R.id.pager, fragment)
                fragmentTransaction.commit()
                // A missing or non-positive title resource gives a null title.
                val titleId = fragment.titleResId?.takeIf { it > 0 }
                title = titleId?.let { getString(it) }
                mCurrentFragment = fragment
            } catch (e: IllegalStateException) {
                Logger.w(e)
                if (tryAgain) {
                    Logger.d("Will try again in a second...")
                    Handler().postDelayed({ setFragment(fragment, false) }, 1000)
                }
                return
            }
        }
        // Zero elevation for pages that ask for it; the rest get the elevation captured from the
        // first page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mCurrentFragment != null) {
                if (defaultToolbarElevation == null) {
                    defaultToolbarElevation = getToolbarView().elevation
                }
                if (mCurrentFragment?.isToolbarElevationZero == true) {
                    getToolbarView().elevation = 0f
                } else {
                    getToolbarView().elevation = defaultToolbarElevation ?: 5f
                }
            }
        }
    }

    /**
     * Sends titles, including those set in setFragment, to the custom toolbar title view.
     */
    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.custom_title).text = title
    }

    /**
     * The shown page always sees the result first. Then the wizard reopens the children page, a
     * login change refreshes the admin info, any other request with result code 5 opens the
     * subscription page, and the subscription store may consume the result before the base class
     * gets it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("requestCode = $requestCode, resultCode = $resultCode, data = $data")

        mCurrentFragment?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ChildCreationWizardActivity_REQUEST_ID) {
            setFragment(AdminFragmentChildren.create(false))
        } else if (requestCode == ChangePasswordActivity.REQUEST_ID && resultCode == Activity.RESULT_OK) {
            // do nothing
        } else if (requestCode == AdminLoginChangeActivity.REQUEST_ID) {
            updateAdminInfo()
        } else if (resultCode == 5) {
            switchToAdminSubscriptionFragment()
        } else if (subscribeStore.handleActivityResult(requestCode, resultCode, data)) {
            Logger.d("onActivityResult handled by IABUtil.")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Posted on the root view so the switch runs after the current work, and is skipped while
     * rootView is still null.
     */
    fun switchToAdminSubscriptionFragment() {
        rootView?.post {
            setFragment(AdminSubscriptionFragment.create())
        }
    }

    /**
     * REQUEST_ID is used by show, and the wizard request id is matched in onActivityResult.
     * progressRunning is shared by all instances of this activity.
     */
    companion object {
        const val ChildCreationWizardActivity_REQUEST_ID = 1710
        const val REQUEST_ID = 3

        var progressRunning = false

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, AdminActivity::class.java)
        }

        /**
         * Starts this screen for a result under REQUEST_ID.
         */
        fun show(context: BrineniaActivity) {
            context.startActivityForResult(getStartIntent(context), REQUEST_ID)
        }
    }
}
