/*
 * Shows an admin screen for editing one contact, found by a login read from saved state or from
 * the fragment arguments. On that screen the admin can edit the contact's name, its category
 * (safe, monitored or blocked), which users can see it and its avatar, and can delete it.
 * onCreateView loads the contact from the repository, works out the starting switcher id and sets
 * up every listener. The switcher listener and the visibility-list activity both change
 * mVisibleToUser, and updateVisibilityList turns that list into the button label. onSave sends a
 * ContactFamilyData through the repository. askForSaveAndFinish uses isChanged to decide whether
 * to ask about unsaved edits, and results from the avatar picker and the visibility list arrive in
 * onActivityResult.
 */
package com.brinenia.tocomail.presentation.admin.contacts

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Field
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorAbout
import com.brinenia.tocoboxcommon.data.valueconstraints.ErrorFor
import com.brinenia.tocoboxcommon.data.valueconstraints.NameConstraints
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.ui.SwitcherView
import com.brinenia.tocoboxcommon.ui.BrineniaAvatarImageView
import com.brinenia.tocoboxcommon.ui.BrineniaButton
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository
import com.brinenia.tocomail.localstore.ContactFamilyData
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore.UserStore
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.ui.BackPressedHandler
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.SplitScreenFragment
import com.brinenia.tocomail.ui.TimeoutUpdatableFragment
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.utils.AvatarChanger
import com.brinenia.tocomailmain.R

import java.io.File
import java.util.Objects

import javax.inject.Inject

class AdminEditContactFragment : SplitScreenFragment() {

    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var subscribeStoreProvider: SubscribeStoreProvider
    @Inject
    lateinit var contactsRepository: AdminContactsRepository
    @Inject
    lateinit var soundManager: SoundManager
    @Inject
    lateinit var dynamicDimensions: DynamicDimensions
    @Inject
    lateinit var resourceManager: IResourceManagerMain

    /**
     * Holds the users stored under the parent login; it supplies the user counts, user ids and
     * child names used for visibility.
     */
    private lateinit var mUserStore: UserStore
    /**
     * Holds the last saved name. isChanged compares the edit field against it, and a successful
     * save replaces it.
     */
    private var contactName: Name? = null

    private lateinit var mContact: Contact
    /**
     * Is true only for contacts that are neither the parent nor a user in mUserStore; only then
     * does the switcher listener rewrite mVisibleToUser.
     */
    private var changeVisibilityBySwitcher: Boolean = false
    private var isParent: Boolean = false
    /**
     * Is set after a successful delete so that isChanged reports no pending edits.
     */
    private var isDeleted: Boolean = false

    private lateinit var mSwitcher: SwitcherView
    private lateinit var imgAvatar: BrineniaAvatarImageView
    private var mAvatar: Avatar? = null
    private lateinit var mBtnChangeVisibleList: TextView
    private lateinit var mBtnDelete: BrineniaButton
    private lateinit var twContactLogin: TextView
    private lateinit var txtName: TextView
    private lateinit var editContactName: EditText
    /**
     * Holds the ids of the users who can see this contact. It is replaced from saved state or from
     * the visibility-list result, and the blocked switcher option refills or clears it.
     */
    private var mVisibleToUser: ArrayList<ContactId> = arrayListOf()
    private var mInitialWhitelisted: Boolean = false
    private var mInitialBlacklisted: Boolean = false
    /**
     * Uses the switcher item ids 1 (safe), 2 (monitored) and 3 (blocked). It also serves as the
     * fallback for getSelectedId in isChanged and onSave.
     */
    private var mInitialSwitcherId: Int = 0
    private var contactId: ContactId? = null
    /**
     * Falls back to emptyLogin while contactLogin is unset, for example after onCreateView
     * returned early because no login was found.
     */
    override val itemId: Field
        get() = if (this::contactLogin.isInitialized) contactLogin else emptyLogin
    private lateinit var contactLogin: Login

    /**
     * Holds the last image picked through AvatarChanger; it becomes the avatar source for the next
     * edit when mAvatar has no file.
     */
    private var newAvatarFile: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_admin_contact_edit, container, false)
        // Saved state is read before the arguments, so a recreated fragment keeps the login it had
        // saved.
        val loginStr = savedInstanceState?.getString("contactLogin") ?: arguments?.getString("contactLogin")
        var loginFound = true
        // createOrNull yields null for a missing or rejected string. requireNonNull turns that
        // into an exception, which is logged and rethrown only when DebugUtils asks to crash on
        // non-fatal exceptions.
        val login = Login.createOrNull(loginStr)
        try {
            Objects.requireNonNull(login)
        } catch (e: NullPointerException) {
            Logger.w(null, e)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw e
            }
            loginFound = false
        }

        // Without a login the screen finishes and returns the bare view, so the lateinit views and
        // the contact stay unset.
        if (!loginFound) {
            finish()
            return root
        }
        contactLogin = login!!

        // In split screen the back control is hidden; otherwise it goes through the
        // unsaved-changes prompt.
        if (isSplitScreen) {
            root.findViewById<View>(R.id.back)?.visibility = View.GONE
        } else {
            root.findViewById<View>(R.id.back)?.apply {
                visibility = View.VISIBLE
                setOnClickListener { askForSaveAndFinish(null) }
            }
        }

        // After a successful save, onContactSaved asks for a web refresh when the screen is split.
        root.findViewById<View>(R.id.ok_button)?.setOnClickListener {
            onSave { onContactSaved() }
        }

        root.findViewById<View>(R.id.info)?.setOnClickListener {
            ContactTypeInfoActivity.show(requireContext())
        }

        FontManager.fontToAllTextView(root.findViewById(R.id.rootview))
        twContactLogin = root.findViewById(R.id.twContactLogin)
        txtName = root.findViewById(R.id.txtName)
        editContactName = root.findViewById(R.id.editContactName)
        mSwitcher = root.findViewById(R.id.typeSwitcher)
        imgAvatar = root.findViewById(resourceManager._id_imgAvatar)
        imgAvatar.setTag(R.id.TAG_AVATAR_TYPE, AvatarType.Green.ordinal)
        imgAvatar.setCornerSign(R.drawable.contacts_corner_sign, Gravity.END or Gravity.BOTTOM)
        // The avatar is a square whose side is 40% of the smaller display side; on a 1080x1920
        // display, 1080 * 0.4 gives 432 px.
        val size = (minOf(dynamicDimensions.currentDisplayWidth, dynamicDimensions.currentDisplayHeight) * 0.4f).toInt()
        imgAvatar.layoutParams = LinearLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
            bottomMargin = resources.getDimension(R.dimen.half_border_margin).toInt()
            topMargin = bottomMargin
        }

        mBtnChangeVisibleList = root.findViewById(R.id.btnChangeVisibleList)
        mBtnChangeVisibleList.setOnClickListener {
            soundManager.playSound()
            // Passes the current list to the list activity, whose result is handled in
            // onActivityResult.
            AdminContactEditVisibilityListActivity.Show(requireActivity(), mVisibleToUser, contactLogin)
        }

        mBtnDelete = root.findViewById(R.id.btnDelete)
        mBtnDelete.setOnClickListener { onDelete {onContactSaved()} }

        val context = BrineniaApp.getStaticApplicationContext()
        mUserStore = MyStoreFactory.getUserStoreInstance(context, authManager.getParentLogin())
        // If the repository has no contact for this login, the screen finishes.
        mContact = contactsRepository.findContactByLogin(contactLogin)
            ?: run {
                finish()
                return root
            }
        mAvatar = mContact.avatar.showAvatar(imgAvatar, false)
        contactId = mContact.id
        contactName = mContact.name
        // After recreation the list comes from saved state, so unsaved visibility edits survive.
        // If that entry is absent, the screen finishes and an empty list is used.
        mVisibleToUser = if (savedInstanceState == null) {
            mContact.visibleToUsers
        } else {
            savedInstanceState.getParcelableArrayList<ContactId>("mVisibleToUser")
                ?: run {
                    finish()
                    arrayListOf()
                }
        }

        if (mUserStore.getUserCount() == 1) {
            root.findViewById<View?>(R.id.hiderVisibleList0)?.visibility = View.GONE
        }
        val authInfo = authManager.getAuthInfo()
        // Without auth info the whole host activity is closed, not just this screen.
        if (authInfo == null) {
            activity?.finish()
            return root
        }
        // The contact is the parent when its login equals the signed-in login. The parent always
        // counts as whitelisted and never as blacklisted.
        isParent = contactLogin == authInfo.login
        mInitialWhitelisted = isParent || mContact.isWhitelisted
        mInitialBlacklisted = !isParent && mContact.isBlacklisted
        // Blacklisting takes priority over whitelisting: a contact flagged both ways starts at 3,
        // and one flagged neither way starts at 2.
        mInitialSwitcherId = if (mInitialBlacklisted) 3 else if (mInitialWhitelisted) 1 else 2

        twContactLogin.text = contactLogin
        editContactName.setText(contactName)
        txtName.text = contactName
        // The parent gets no visibility controls, no delete button and no switcher.
        if (isParent) {
            root.findViewById<View>(R.id.visibilityContainer).visibility = View.GONE
            root.findViewById<View>(R.id.hiderVisibleList0).visibility = View.GONE
            root.findViewById<View>(R.id.hiderVisibleList1).visibility = View.GONE
            root.findViewById<View>(R.id.hiderVisibleList2).visibility = View.GONE
            mBtnDelete.visibility = View.GONE

            mSwitcher.visibility = View.GONE
            changeVisibilityBySwitcher = false
        } else if (mUserStore.findUserByLogin(contactLogin) != null) {
            mBtnDelete.visibility = View.GONE
            mSwitcher.isEnabled = true
            mSwitcher.setItems(arrayOf(
                SwitcherView.Item(1, getString(R.string.safe)),
                SwitcherView.Item(2, getString(R.string.monitored))
            ))
            mSwitcher.visibility = View.VISIBLE
            changeVisibilityBySwitcher = false
        } else {
            mBtnDelete.visibility = View.VISIBLE
            mSwitcher.isEnabled = true
            mSwitcher.setItems(arrayOf(
                SwitcherView.Item(1, getString(R.string.safe)),
                SwitcherView.Item(2, getString(R.string.monitored)),
                SwitcherView.Item(3, getString(R.string.blocked))
            ))
            mSwitcher.visibility = View.VISIBLE
            changeVisibilityBySwitcher = true
        }
        // The selection is applied after setItems, so the id refers to items that already exist.
        mSwitcher.setSelectedId(mInitialSwitcherId)
        // Without a subscription the switcher is disabled and any switch opens a subscribe prompt.
        // Accepting it saves or discards edits, then opens the subscription screen inside
        // AdminActivity; in another host it sets result code 5 and leaves.
        if (!subscribeStoreProvider.get()!!.isSubscribed) {
            mSwitcher.isEnabled = false
            mSwitcher.setOnSwitchListener { _, _, _, _ ->
                PopupMessage.showNeedSubscribeMessageAdmin(
                    requireContext(),
                    R.string.safecheckbox_msg,
                    {
                        activity?.let {
                            if (it is AdminActivity) {
                                askForSaveAndFinish {
                                    it.switchToAdminSubscriptionFragment()
                                }
                            } else {
                                it.setResult(5)
                                askForSaveAndFinish(null)
                            }
                        }
                    }, null
                )
            }
            // BlackList
        } else if (changeVisibilityBySwitcher) {
            // Moving from 3 to 1 empties the list, so the label then reads "visible to none".
            // Moving from 1 to 3 fills it with every user id, so the label reads "visible to all".
            mSwitcher.setOnSwitchListener { _, oldCb, _, newCb ->
                //мы выбрали не блокировку, проверим не сброс ли это с блокировки
                if (newCb.id != 3) {
                    //была включена блокировка а теперь снимается - значит нужно уничтожить лист с ничего не видимым
                    if (oldCb.id == 3) mVisibleToUser.clear()
                } else {
                    //мы включаем блокировку, добавляем всех, что бы по умолчания контакт был виден всем
                    if (oldCb.id != 3) {
                        mVisibleToUser.clear()
                        mVisibleToUser.addAll(mUserStore.getUserIdSet())
                    }
                }
                updateVisibilityList()
            }
        }

        // With no users, both the first and second visibility hiders are removed.
        if (mUserStore.getUserCount() == 0) {
            root.findViewById<View>(R.id.hiderVisibleList0).visibility = View.GONE
            root.findViewById<View>(R.id.hiderVisibleList1).visibility = View.GONE
        }
        updateVisibilityList()

        imgAvatar.setOnClickListener {
            soundManager.playSound()
            // Opens the avatar menu from the corner sign, seeded with the current avatar file or
            // the last picked one; the chosen image comes back through onActivityResult.
            AvatarChanger.create()
                .EditAvatarUser(
                    brineniaActivity,
                    this,
                    activity?.findViewById(R.id.rootview),
                    it,
                    mAvatar?.file ?: newAvatarFile,
                    5,
                    AbstractAvatarChanger.MenuType.FromCornerSign,
                    soundManager
                )
        }
        // From API 21, outside split screen, the name label fades out over 500 ms while the edit
        // field fades in over 1000 ms. Otherwise the two views are swapped at once.
        if (Build.VERSION.SDK_INT >= 21 && !isSplitScreen) {
            ObjectAnimator.ofFloat(txtName, View.ALPHA, 1f, 0f)
                .setDuration(500)
                .start()
            ObjectAnimator.ofFloat(editContactName, View.ALPHA, 0f, 1f)
                .setDuration(1000)
                .start()
        } else {
            txtName.visibility = View.GONE
            editContactName.visibility = View.VISIBLE
        }
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the keys that onCreateView reads back, keeping the login and any unsaved
        // visibility edits.
        outState.putString("contactLogin", contactLogin.value)
        outState.putParcelableArrayList("mVisibleToUser", mVisibleToUser)
    }

    /**
     * Has an effect only in split screen: it asks the host AdminContactEditActivity, or else a
     * TimeoutUpdatableFragment parent, to refresh from the web.
     */
    fun onContactSaved() {
        if (isSplitScreen) {
            if (activity is AdminContactEditActivity) {
                (activity as AdminContactEditActivity?)?.startWebUpdate(null)
            } else {
                val pfrag = parentFragment
                if (pfrag is TimeoutUpdatableFragment) {
                    pfrag.startWebUpdate()
                }
            }
        }
    }



    /**
     * Is null whenever the fragment is not attached to an activity.
     */
    val brineniaActivity: BrineniaCommonActivity?
        get() = activity as BrineniaCommonActivity?

    private fun onDelete(onDeleted: (() -> Unit)?) {
        // Asks for confirmation in a prompt that names the contact; the repository delete runs
        // only after the user agrees.
        soundManager.playSound()
        PopupMessage.showWaitMessageAdminYesNo(
            requireContext(),
            getString(R.string.confirm_delete_contact_msg, contactName),
            {
                soundManager.playSound()
                brineniaActivity?.let {
                    showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                    // Only success runs onDeleted, marks the contact deleted and closes the
                    // screen. A failure shows the connection error.
                    contactsRepository.deleteContactByLogin(contactLogin) { isOk: Boolean ->
                        if (brineniaActivity != null) {
                            // The progress dialog is hidden only if the fragment still has an
                            // activity when the callback arrives.
                            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                        }
                        if (isOk) {
                            onDeleted?.invoke()
                            // Marking the contact deleted makes isChanged return false, so closing
                            // the screen skips the save prompt.
                            isDeleted = true
                            finish()
                        } else {
                            PopupMessage.showErrorMessageAdmin(requireContext(), R.string.connection_problem)
                        }
                    }
                }
            },
            {
                soundManager.playSound()
            }
        )
    }

    /**
     * Hides any wait dialog still open when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        if (brineniaActivity != null) {
            hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
        }
    }

    /**
     * Choosing yes saves, and onAsked runs only after a successful save. Choosing no discards the
     * edits, leaves, then runs onAsked. With nothing changed, the screen leaves directly.
     */
    override fun askForSaveAndFinish(onAsked: (() -> Unit)?) {
        if (isChanged()) {
            PopupMessage.showWaitMessageYesNo(
                requireContext(),
                R.string.do_you_want_to_save_the_changes,
                { onSave(onAsked) },
                {
                    soundManager.playSound()
                    finishAndAnim()
                    onAsked?.invoke()
                }
            )
        } else {
            soundManager.playSound()
            finishAndAnim()
            onAsked?.invoke()
        }
    }

    /**
     * Compares only the name and the switcher selection. For example, with the name left as "Ann"
     * and the switcher moved from 2 to 1, the result is true; an edit to mVisibleToUser alone
     * gives false.
     */
    private fun isChanged(): Boolean = when {
        isDeleted -> false
        (contactName ?: "") == editContactName.text.toString() -> mSwitcher.getSelectedId(mInitialSwitcherId) != mInitialSwitcherId
        else -> true
    }

    private fun onSave(onSaved: (() -> Unit)?) {
        soundManager.playSound()

        // This local name shadows the field until the save succeeds. A name that fails
        // NameConstraints shows an error and stops the save before any progress dialog appears.
        val contactName = Name.createOrNull(editContactName.text.toString())
        NameConstraints.checkName(contactName)?.let {
            PopupMessage.showErrorMessageAdmin(
                context,
                it.getErrorMessage(ErrorFor.Parent, ErrorAbout.Contact)
            )
            return
        }

        val store = mUserStore
        // The contact counts as visible to all when the list size equals the user count; with 3
        // users and 3 ids, this is true.
        val visibleToAll = (store.getUserCount() == mVisibleToUser.size)
        showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
        // For the parent, the switcher is ignored: isBlacklisted is forced to false and
        // isWhitelisted to true.
        val isBlacklisted = !isParent && mSwitcher.getSelectedId(mInitialSwitcherId) == 3
        val isWhitelisted = isParent || mSwitcher.getSelectedId(mInitialSwitcherId) == 1
        val data = ContactFamilyData(
            contactId, contactName, contactLogin, null, isWhitelisted, isBlacklisted,
            mVisibleToUser, visibleToAll
        )
        // On success, the new name and flags become the baseline, the adapters refresh, onSaved
        // runs and the screen leaves. On failure, the progress dialog closes, a connection error
        // shows and the screen stays open.
        contactsRepository.editContact(mContact, data) { isOk: Boolean ->
            if (isOk) {
                this@AdminEditContactFragment.contactName = contactName
                mInitialWhitelisted = isWhitelisted
                hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                contactsRepository.updateAdapters()
                mInitialBlacklisted = isBlacklisted
                onSaved?.invoke()
                finishAndAnim()
            } else {
                hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                PopupMessage.showErrorMessageAdmin(requireContext(), R.string.connection_problem)
            }
        }
    }



    /**
     * Does nothing in split screen. Otherwise, when the host's OnBackPressed returns true, the
     * edit field is swapped back to the label showing the new text.
     */
    private fun finishAndAnim() {
        val activity: Activity? = getActivity()
        if (isSplitScreen) {
            //ничего не надо делать если экран поделен
        } else {
            if (activity is BackPressedHandler) {
                val pBackPressedHandler = activity as BackPressedHandler?
                if (pBackPressedHandler!!.OnBackPressed()) {
                    txtName.text = editContactName.text
                    txtName.visibility = View.VISIBLE
                    txtName.alpha = 1f
                    editContactName.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the label as follows: an empty list gives "none", and a list as long as the user
     * count gives "all". If the contact is itself a user, one fewer also gives "all"; for example,
     * with 3 users and 2 ids, the label reads "all". Otherwise it is a comma-separated list of
     * child names, and ids with no matching child are skipped.
     */
    private fun updateVisibilityList() {
        val visibleToUserList: String = when {
            mVisibleToUser.size == 0 -> {
                getString(R.string.visible_to_none_childs)
            }
            mUserStore.getUserCount() == mVisibleToUser.size -> {
                getString(R.string.visible_to_all_childs)
            }
            mUserStore.findUserByLogin(contactLogin) != null &&
                    mUserStore.getUserCount() - 1 == mVisibleToUser.size -> {
                getString(R.string.visible_to_all_childs)
            }
            else -> {
                var res = ""
                for (itemId in mVisibleToUser) {
                    val child = mUserStore.findChildById(itemId)
                    if (child != null) {
                        if (res.isNotEmpty()) {
                            res += ", "
                        }
                        res += child.name
                    }
                }
                res
            }
        }
        mBtnChangeVisibleList.text = visibleToUserList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A confirmed result replaces the list only when its extras contain one; the label is
        // refreshed either way.
        if (requestCode == AdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivity_ID && resultCode == Activity.RESULT_OK) {
            data?.extras?.getParcelableArrayList<ContactId>("mVisibleToUser")?.let {
                mVisibleToUser = it
            }
            updateVisibilityList()
            return
        } else if (AvatarChanger.getInstance() != null && AvatarChanger.getInstance()
                .onActivityResult(brineniaActivity, requestCode, resultCode, data)
        ) {
            newAvatarFile = AvatarChanger.getInstance().getAvatarFile(context)
            if (newAvatarFile != null) {
                imgAvatar.setWhiteBackgroundOn()
                imgAvatar.setImageBitmap(BitmapFactory.decodeFile(newAvatarFile!!.absolutePath))
                showProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                contactsRepository.uploadAvatar(contactLogin, newAvatarFile) { avatar ->
                    if (avatar != null) {
                        mAvatar = avatar
                        avatar.forceUpdate().showAvatar(imgAvatar, false)
                        contactsRepository.updateFromNetwork()
                    }
                    hideProgress(BrineniaCommonActivity.PLEASE_WAIT_DIALOG)
                }
            }
            return
        }
        // Any other result goes to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun getInstance(contactLogin: Login): AdminEditContactFragment {
            val args = Bundle()
            args.putString("contactLogin", contactLogin.value)
            val fragment = AdminEditContactFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
