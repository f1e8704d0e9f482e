/*
 * Shows the admin subscription screen, using a separate layout for the Amazon store type. It binds
 * the views and draws them from a SubscribeStore taken from subscribeStoreProvider. Each refresh
 * ends in updateUI: the store's answer listener, the network refresh started in onResume, the
 * update button, or a successful purchase. updateUI turns the store's flags into a
 * UserSubscriptionType through getUserSubscriptionType, and that type decides the texts, colors
 * and which panels are visible. Purchases start from the monthly and yearly buttons through
 * subscribe, and the billing result comes back through onActivityResult, which offers it to mStore
 * first. mStore must be set in onCreateView before onResume, onActivityResult or the debug dialogs
 * read it.
 */
package com.brinenia.tocomail.uiadmin.subscription

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.markupartist.android.widget.IOnRefreshCompleteListener
import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.android.utils.getColorResId
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomail.SubscribeStoreType
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import com.brinenia.tocomail.localstore.SubscribeStore
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.admin.AdminFragment
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.popup.showSelectableDialog
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.uiadmin.subscription.UserSubscriptionType.*
import com.brinenia.tocomailmain.R

import java.text.DateFormat
import java.time.OffsetDateTime

import javax.inject.Inject

/**
 * Implements IOnRefreshCompleteListener so the fragment itself can be passed to UpdateFromNetwork
 * in onResume. The injected lateinit fields must be set before onCreateView runs, because it reads
 * storeTypeProvider and subscribeStoreProvider right away.
 */
class AdminSubscriptionFragment : AdminFragment(),
        IOnRefreshCompleteListener {

    @Inject
    lateinit var app: App

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var subscribeStoreProvider: SubscribeStoreProvider

    @Inject
    lateinit var storeTypeProvider: SubscribeStoreTypeProvider

    private lateinit var rootView: View

    override val navId: Int
        get() = R.id.nav_subscription

    override val titleResId: Int
        get() = R.string.adminpage_subscription

    /**
     * Passed to subscribeStoreProvider.get in onCreateView. When the store answers, onOk replaces
     * mStore with the delivered instance and redraws, so the refresh button, onResume and
     * onActivityResult then work on that instance.
     */
    private val answerListener = object : SubscribeStore.AnswerListener {
        override fun onOk(store: SubscribeStore) {
            mStore = store
            updateUI(mStore)
        }
    }

    private lateinit var title: TextView
    private lateinit var subTitle1: TextView
    private lateinit var subTitle2: TextView
    private lateinit var checkboxPanel: View
    private lateinit var monthly: RadioButton
    private lateinit var yearly: RadioButton
    private lateinit var subscribeButton: TextView
    private lateinit var updateButton: View
    private lateinit var checkboxYearPanel: View
    private lateinit var subscribeYear: TextView
    private lateinit var textManualUser: TextView
    private lateinit var textTrial: TextView
    private lateinit var text: TextView
    private lateinit var textYear: TextView

    /**
     * Recomputed by each updateUI from the current type and vendor. onActivityResult reads it
     * after a successful billing result and clears it before showing the cancel prompt, so one
     * setting produces at most one prompt.
     */
    private var isNeedToCancelLastSubs = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Both layouts must provide every id looked up below, because the results are assigned to
        // non-null lateinit fields and used unconditionally in updateUI.
        rootView = inflater.inflate(if (storeTypeProvider.getStoreType()
                        == SubscribeStoreType.Amazon)
            R.layout.admin_tab_subscription_amazon
            else
            R.layout.admin_tab_subscription,
                container, false)
        FontManager.fontToAllTextView(rootView)
        // Without this call the framework does not call onCreateOptionsMenu, and the info item
        // that opens AdminSubscriptionInfoActivity would not appear.
        setHasOptionsMenu(true)

        // The debug button is only shown in subscription-testing builds. It starts a chain of
        // three dialogs: type, then vendor, then expiration date.
        if (DebugUtils.isTestingSubscriptionType()) {
            val debugButton = rootView.findViewById<View>(R.id.debugButton)
            debugButton.visibility = View.VISIBLE
            debugButton.setOnClickListener { debugUserSubscriptionTypeDialog() }
        }

        title = rootView.findViewById(R.id.title)
        subTitle1 = rootView.findViewById(R.id.sub_title1)
        subTitle2 = rootView.findViewById(R.id.sub_title2)
        checkboxPanel = rootView.findViewById(R.id.checkbox_panel)
        monthly = rootView.findViewById(R.id.monthly)
        yearly = rootView.findViewById(R.id.yearly)
        subscribeButton = rootView.findViewById(R.id.subscribe_button)
        checkboxYearPanel = rootView.findViewById(R.id.checkbox_year_panel)
        subscribeYear = rootView.findViewById(R.id.subscribe_year)
        updateButton = rootView.findViewById(R.id.update_button)
        textManualUser = rootView.findViewById(R.id.sub_manual_user_text)
        textTrial = rootView.findViewById(R.id.text_trial)
        text = rootView.findViewById(R.id.text)
        textYear = rootView.findViewById(R.id.text_year)
        val monthlyPanel = rootView.findViewById<LinearLayout>(R.id.monthly_panel)
        val yearlyPanel = rootView.findViewById<LinearLayout>(R.id.yearly_panel)
        val btnTerms = rootView.findViewById<TextView>(R.id.btnTerms)
        val btnPrivacy = rootView.findViewById<TextView>(R.id.btnPrivacy)
        // Each listener paints both panels, so the light blue highlight follows the checked option
        // whichever radio button reports the change.
        monthly.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    monthlyPanel
                            .setBackgroundColor(getColorResId(R.color.brinenia_light_blue))
                    yearlyPanel.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    monthlyPanel.setBackgroundColor(Color.TRANSPARENT)
                    yearlyPanel
                            .setBackgroundColor(getColorResId(R.color.brinenia_light_blue))
                }
            }
        })
        yearly.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    monthlyPanel.setBackgroundColor(Color.TRANSPARENT)
                    yearlyPanel
                            .setBackgroundColor(getColorResId(R.color.brinenia_light_blue))
                } else {
                    monthlyPanel
                            .setBackgroundColor(getColorResId(R.color.brinenia_light_blue))
                    yearlyPanel.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        })
        // The single-option year button goes straight to onYear, whatever state the radio buttons
        // are in.
        subscribeYear.setOnClickListener { onYear() }
        // Reads the radio state at click time. If monthly is checked it buys the month SKU;
        // otherwise, including when neither is checked, it buys the year SKU.
        subscribeButton.setOnClickListener {
            if (monthly.isChecked) {
                onMonth();
            } else {
                onYear();
            }
        }
        // Shows the host's wait dialog, forces a network refresh of mStore, then hides the dialog
        // and redraws. If the fragment is detached at either moment, the dialog call is skipped
        // with a warning log, but the refresh and redraw still run. The cast requires the host to
        // be an AdminActivity.
        updateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (activity != null) {
                    (activity as AdminActivity).showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                } else {
                    Logger.log(Log.WARN, "Null value!!!")
                }
                mStore.UpdateFromNetwork(object : IOnRefreshCompleteListener {
                    override fun onRefreshComplete() {
                        if (activity != null) {
                            (activity as AdminActivity).hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                        } else {
                            Logger.log(Log.WARN, "Null value!!!")
                        }
                        // The qualifier is needed because inside this anonymous listener a bare
                        // onRefreshComplete() would call the listener's own method again instead
                        // of the fragment's redraw.
                        this@AdminSubscriptionFragment.onRefreshComplete()
                    }
                })
            }
        })

        // Both links open the current host's URL with ACTION_VIEW. If no app can handle it,
        // ActivityNotFoundException is caught and logged, and the tap has no visible effect.
        TextUtils.underlineLinkAllContent(btnTerms)
        btnTerms.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(ApiConstants.currentHost.termsOfServiceUrl)
                    startActivity(intent)
                }  catch(e: ActivityNotFoundException) {
                    Logger.e("btnTerms()", e)
                }
            }
        })
        TextUtils.underlineLinkAllContent(btnPrivacy)
        btnPrivacy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(ApiConstants.currentHost.privacyUrl)
                    startActivity(intent)
                }  catch(e: ActivityNotFoundException) {
                    Logger.e("btnPrivacy()", e)
                }
            }
        })
        // Draws the provider's instance immediately; answerListener may replace mStore later when
        // the store answers. The !! throws if the provider returns null.
        mStore = subscribeStoreProvider.get(answerListener)!!
        updateUI(mStore)
        return rootView
    }

    companion object {
        /**
         * Factory that returns a fresh instance typed as the base AdminFragment.
         */
        fun create(): AdminFragment {
            return AdminSubscriptionFragment()
        }
    }

    /**
     * When non-null it overrides the store-derived result of getUserSubscriptionType. It is set
     * only by the debug type dialog and is not reset anywhere in this class, so the override lasts
     * for the fragment's lifetime.
     */
    private var debugUserSubscriptionType: UserSubscriptionType? = null

    /**
     * Each resume requests a network refresh, and the fragment's own onRefreshComplete then
     * redraws from mStore.
     */
    override fun onResume() {
        super.onResume()
        mStore.UpdateFromNetwork(this)
    }

    /**
     * Overridden with an empty body, so this fragment takes no action on this hook.
     */
    override fun onConfigurationChanged() {
        return;
    }

    /**
     * Redraws from mStore, not from anything the refresh returns, so it shows whichever instance
     * answerListener stored last.
     */
    override fun onRefreshComplete() {
        updateUI(mStore);
        return;
    }

    /**
     * Assigned in onCreateView and replaced by answerListener. Every reader relies on onCreateView
     * having run first; otherwise the lateinit access throws.
     */
    private lateinit var mStore: SubscribeStore

    /**
     * Picks one of four string families: trial or regular, each with or without a price. A null
     * price selects the plain string with no format argument. For example, a trial with a monthly
     * price but a null yearly price formats pay_monthly_trial_ with that price and sets
     * pay_yearly_trial on both yearly and subscribeYear. It returns early when detached, because
     * getString needs an attached context.
     */
    private fun updateRadioButtons(trial: Boolean) {
        if (activity == null) {
            return
        }
        if (trial) {
            if (mStore.getPriceMon() != null) {
                monthly.text = getString(R.string.pay_monthly_trial_, mStore.getPriceMon())
            } else {
                monthly.text = getString(R.string.pay_monthly_trial)
            }
            if (mStore.getPriceYear() != null) {
                yearly.text = getString(R.string.pay_yearly_trial_, mStore.getPriceYear())
                subscribeYear.text = getString(R.string.pay_yearly_trial_, mStore.getPriceYear())
            } else {
                yearly.text = getString(R.string.pay_yearly_trial)
                subscribeYear.text = getString(R.string.pay_yearly_trial)
            }
        } else {
            if (mStore.getPriceMon() != null) {
                monthly.text = getString(R.string.pay_monthly_, mStore.getPriceMon())
            } else {
                monthly.text = getString(R.string.pay_monthly)
            }
            if (mStore.getPriceYear() != null) {
                yearly.text = getString(R.string.pay_yearly_, mStore.getPriceYear())
                subscribeYear.text = getString(R.string.pay_yearly_, mStore.getPriceYear())
            } else {
                yearly.text = getString(R.string.pay_yearly)
                subscribeYear.text = getString(R.string.pay_yearly)
            }
        }
    }

    /**
     * Lists every UserSubscriptionType name in declaration order, so the picked index maps
     * straight back through values(). Choosing one stores the override and opens the vendor
     * dialog.
     */
    private fun debugUserSubscriptionTypeDialog() {
        if (!DebugUtils.isTestingSubscriptionType()) {
            return
        }
        showSelectableDialog(requireContext(), "User Subscription Type",
                UserSubscriptionType.values().map { it.name }) { which ->
            debugUserSubscriptionType = UserSubscriptionType.values().get(which);
            debugVendorDialog();
        }
    }

    private fun debugVendorDialog() {
        if (!DebugUtils.isTestingSubscriptionType()) {
            return
        }
        // The chosen string is passed to setDebugVendor as written, including the literal "NULL"
        // entry.
        val list = listOf("NULL", "apple", "paypal", "google", "amazon", "stripe")
        showSelectableDialog(requireContext(), "Vendor", list) { which ->
            mStore.setDebugVendor(list.get(which))
            debugExpirationDateDialog();
        }
    }

    private fun debugExpirationDateDialog() {
        if (!DebugUtils.isTestingSubscriptionType()) {
            return
        }
        // Runs only on API 26 and higher because it uses java.time. On older devices the chain
        // ends here with a redraw that uses the type and vendor already chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Eleven choices, from three months in the past to three months ahead around the
            // current time; each entry calls now() separately.
            val iterableList = listOf(
                    OffsetDateTime.now().minusMonths(3),
                    OffsetDateTime.now().minusMonths(2),
                    OffsetDateTime.now().minusMonths(1),
                    OffsetDateTime.now().minusDays(15),
                    OffsetDateTime.now().minusDays(3),
                    OffsetDateTime.now(),
                    OffsetDateTime.now().plusDays(3),
                    OffsetDateTime.now().plusDays(15),
                    OffsetDateTime.now().plusMonths(1),
                    OffsetDateTime.now().plusMonths(2),
                    OffsetDateTime.now().plusMonths(3)
            )
            // Seconds are multiplied by 1000 because java.util.Date takes milliseconds, and
            // sub-second precision is dropped. The chosen date is divided back by 1000 before
            // setDebugExpirationDate; for example, epoch second 1000 becomes Date(1000000) and is
            // stored as 1000 again.
            val dateList: List<java.util.Date> = iterableList.map { java.util.Date(it.toEpochSecond() * 1000) };
            showSelectableDialog(requireContext(), "Expiration Date (if applicable)",
                    dateList.map { DateFormat.getDateInstance(DateFormat.LONG).format(it) }) { which ->
                mStore.setDebugExpirationDate(dateList.get(which).time / 1000)
                // The !! is satisfied because this dialog is only reached after the type dialog
                // has set the override. The redraw that follows uses the overridden type together
                // with the debug vendor and date.
                Toast.makeText(context, debugUserSubscriptionType!!.name + " " + mStore.getVendor(), Toast.LENGTH_LONG).show()
                updateUI(mStore);
            }
        } else {
            updateUI(mStore)
        }
    }

    /**
     * Branch order decides priority. For a subscribed account, cancelled wins over unlimited,
     * which wins over the renewable checks in the order trial, month, year; with none of these,
     * the result is FreemiumToPremium if marked, else Manual. For an account that is not
     * subscribed, illegal token wins over pending, which wins over freemium, and both freemium and
     * plain accounts then split on isOldUser. For example: subscribed, not cancelled, not
     * unlimited, null renewable type and no freemium mark gives Manual.
     */
    private fun getUserSubscriptionType(store: SubscribeStore): UserSubscriptionType {
        return if (debugUserSubscriptionType != null) {
            debugUserSubscriptionType!!
        } else {
            Logger.d("getUserSubscriptionType() begin")

            when {
                store.isSubscribed -> {
                    Logger.d("getUserSubscriptionType() subscribed")
                    // We have a subscription
                    when {
                        store.isCancelledSubscription -> {
                            Logger.d("getUserSubscriptionType() isCancelledSubscription")
                            Canceled
                        }
                        store.isUnlimited -> {
                            Logger.d("getUserSubscriptionType() isUnlimited")
                            Unlim
                        }
                        else -> {
                            // Subscription type
                            val renewableType = store.activeRenewableType
                            Logger.d("getUserSubscriptionType() type=" + renewableType)
                            when {
                                // The ?: false makes a null renewable type fail all three checks,
                                // so it falls through to the flag-based cases.
                                renewableType?.isTrial() ?: false -> {
                                    Logger.d("getUserSubscriptionType() isTrial")
                                    Trial
                                }
                                renewableType?.isMonth() ?: false -> {
                                    Logger.d("getUserSubscriptionType() isMonth")
                                    Month
                                }
                                renewableType?.isYear() ?: false -> {
                                    Logger.d("getUserSubscriptionType() isYear")
                                    Year
                                }
                                store.isMarkFreemium2Premium -> {
                                    Logger.d("getUserSubscriptionType() FreemiumToPremium")
                                    FreemiumToPremium
                                }
                                else -> {
                                    Logger.d("getUserSubscriptionType() Manual")
                                    Manual
                                }
                            }
                        }
                    }
                }
                else -> {
                    Logger.d("getUserSubscriptionType() not subscribed")
                    when {
                        store.isTokenIllegal -> {
                            Logger.d("getUserSubscriptionType() isTokenIllegal")
                            IllegalToken
                        }
                        store.isPending -> {
                            Logger.d("getUserSubscriptionType() isPending")
                            Pending
                        }
                        store.isFreemium -> {
                            Logger.d("getUserSubscriptionType() isFreemium")
                            when {
                                store.isOldUser -> {
                                    // Old user.
                                    Logger.d("getUserSubscriptionType() OldFreemium")
                                    OldFreemium
                                }
                                else -> {
                                    Logger.d("getUserSubscriptionType() NewFreemium")
                                    // New freemium account
                                    NewFreemium
                                }
                            }
                        }
                        else -> {
                            if (store.isOldUser()) {
                                Logger.d("getUserSubscriptionType() Old")
                                Old
                            } else {
                                Logger.d("getUserSubscriptionType() New")
                                New
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when detached. It clears subTitle1's click listener first so that no listener
     * from an earlier draw survives into this one.
     */
    internal fun updateUI(store: SubscribeStore) {
        if (activity == null) {
            return
        }
        subTitle1.setOnClickListener(null)
        val type = getUserSubscriptionType(store)
        debug(type.name)
        subTitle1.visibility = if (type.isSubTitle1Visible) View.VISIBLE else View.GONE
        subTitle2.visibility = if (type.isSubTitle2Visible) View.VISIBLE else View.GONE

        // Only the texts that need the activity are guarded by isFragmentValid. Visibility and
        // colors are applied in every case once the null check has passed.
        if (isFragmentValid(activity)) {
            type.setTitle1Text(activity!!, subTitle1, store.formatedExpirationDate(true), store.isExpirationDateExpired)
            subTitle2.text = type.getSubTitle2Text(activity!!, store.formatedExpirationDate(true))
        }
        subTitle1.setTextColor(getColorResId(type.getSubTitle1TextColor(store.isExpirationDateExpired)))
        subTitle2.setTextColor(getColorResId(type.getSubTitle2TextColor()))
        title.setTextColor(getColorResId(type.getTitleTextColor()))
        if (isFragmentValid(activity)) {
            title.text = type.getTitle(activity!!, store.vendor, store.formatedExpirationDate(true))
        }
        updateButton.visibility = if (type.isRefreshButton()) View.VISIBLE else View.GONE
        checkboxPanel.visibility = if (type.isTwoOptionsButtons()) View.VISIBLE else View.GONE
        // The single-option panel and the cancel-prompt flag depend on isAndroidVendor as well as
        // the type, so the same type can lay out differently for different vendors.
        checkboxYearPanel.visibility = if (type.isOneOptionButtons(store.isAndroidVendor)) View.VISIBLE else View.GONE
        isNeedToCancelLastSubs = type.isNeedToCancelLastSubs(store.isAndroidVendor)
        updateRadioButtons(type.isTrial)
        textManualUser.visibility = if (type.isManualUserTextVisible()) View.VISIBLE else View.GONE
        val textVisible = type.isTextVisible()
        if (textVisible) {
            // On the Amazon store type the vendor-formatted text is not set, so the view keeps its
            // layout text, but its visibility still follows the type. The same holds for textTrial
            // and textYear below.
            if (storeTypeProvider.getStoreType() != SubscribeStoreType.Amazon) {
                text.text = getString(R.string.subs_text, store.vendor)
            }
        }
        text.visibility = if (textVisible) View.VISIBLE else View.GONE
        val textTrialVisible = type.isTextTrialVisible()
        if (textTrialVisible) {
            if (storeTypeProvider.getStoreType() != SubscribeStoreType.Amazon) {
                textTrial.text = getString(R.string.subs_text_trial, store.vendor)
            }
        }
        textTrial.visibility = if (textTrialVisible) View.VISIBLE else View.GONE
        val yearTextVisible = type.isYearTextVisible()
        if (yearTextVisible) {
            if (storeTypeProvider.getStoreType() != SubscribeStoreType.Amazon) {
                textYear.text = getString(R.string.subs_year_text, store.vendor)
            }
        }
        textYear.visibility = if (yearTextVisible) View.VISIBLE else View.GONE
    }

    private fun debug(push: String) {
        Logger.i("SUBS_TYPE = $push")
    }

    @Inject
    lateinit var soundManager: SoundManager

    /**
     * Plays the click sound, then buys the month SKU from the provider's current store rather than
     * from mStore.
     */
    private fun onMonth() {
        Logger.i("onMonth")
        soundManager.playSound()

        subscribe(subscribeStoreProvider.get()!!.ourMonthSku)
    }

    /**
     * Same as onMonth, but with the year SKU.
     */
    private fun onYear() {
        Logger.i("onYear")
        soundManager.playSound()

        subscribe(subscribeStoreProvider.get()!!.ourYearSku)

    }

    /**
     * On success it refreshes the provider's store and redraws from it; updateUI itself returns
     * early if the fragment has been detached by then. On failure it returns early if the fragment
     * is no longer added, and otherwise shows subscription_failed. When an error message is given,
     * the trimmed raw string starts with a line break, so the description appears on its own line
     * below the failure text.
     */
    private fun subscribe(sku: String) {
        subscribeStoreProvider.get()!!.subscribe(activity, sku, object : SubscribeStore.OnPurchaseCompleteListener {
            override fun onPurchaseComplete(success: Boolean, errorMessage: String?) {
                if (success) {
                    // UpdateFromNetwork purchase
                    subscribeStoreProvider.get()!!.UpdateFromNetwork(object : IOnRefreshCompleteListener {
                        override fun onRefreshComplete() {
                            updateUI(subscribeStoreProvider.get()!!)
                        }
                    })
                } else {
                    if (!isAdded) return
                    var errorStr = getString(R.string.subscription_failed)
                    if (errorMessage != null) {
                        errorStr += """
                                        
                                        ${getString(R.string.subscription_failed_description, errorMessage)}
                                        """.trimIndent()
                    }
                    PopupMessage.showMessage(context, errorStr)
                }
            }
        })
    }

    /**
     * Only the info item is handled here, by opening the subscription info screen; other items go
     * to the base implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            AdminSubscriptionInfoActivity.show(activity)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.admin_tab_subscription, menu)
    }

    /**
     * The store gets the first chance at every result, and only results it does not claim reach
     * super. After a claimed RESULT_OK while isNeedToCancelLastSubs is set, the flag is cleared
     * and a popup asks the user to cancel the previous subscription. The message and store name in
     * that popup are chosen by store type. The popup's action opens this app's store listing
     * through a market URI, and falls back to the web listing when no app handles that URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i("onActivityResult($requestCode,$resultCode,$data")
        // Pass on the activity result to the helper for handling
        if (mStore.handleActivityResult(requestCode, resultCode, data)) {
            Logger.i("onActivityResult handled by IABUtil. requestCode=$requestCode resultCode=$resultCode data=${data?.extras}")
            if (isNeedToCancelLastSubs && resultCode == Activity.RESULT_OK) {
                isNeedToCancelLastSubs = false
                PopupMessage.showMessage(context, if (storeTypeProvider.getStoreType() == SubscribeStoreType.Amazon)
                    R.string.please_cancel_last_subs_amazon
                else
                    R.string.please_cancel_last_subs,
                        if (storeTypeProvider.getStoreType() == SubscribeStoreType.Amazon)
                            R.string.amazon
                        else
                            R.string.google_play,
                    Runnable {
                        // open the specific app if installed
                        if (isFragmentValid(context)) {
                            val appPackageName = context!!.packageName
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$appPackageName")))
                            } catch (e: android.content.ActivityNotFoundException) {
                                startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                            }
                        }
                    })
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
