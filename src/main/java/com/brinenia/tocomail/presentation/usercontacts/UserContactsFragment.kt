/*
 * Shows the child's contacts with unseen counters and previews. A tap opens the chat, a long tap
 * opens the contact editor, and the add button opens the create screen. Unlike the parent page,
 * the adapter comes from the view model's store, so onDestroyView must hand it back through
 * removeAdapter. Counters and previews are read back through a GetContactDataCallback, while
 * LiveData only triggers redraws. startWebUpdate, also run on a swipe, reloads contacts and
 * counters, and the fragment saves itself in the hosting user activity under FRAGMENT_ID on each
 * resume.
 */
package com.brinenia.tocomail.presentation.usercontacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.model.IContact
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.tocoboxcommon.data.model.AllTogetherContact
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.HelpPreferences
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.localstore.SubscribeStoreProvider
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomail.ui.BackPressedHandler
import com.brinenia.tocomail.uiuser.ContactCreateActivity
import com.brinenia.tocomail.uiuser.ContactEditActivity
import com.brinenia.tocomail.uiuser.UserFragment
import com.brinenia.tocomailmain.R
import javax.inject.Inject

/**
 * The child's contact page: contacts with unseen counters and previews, tap opens the chat,
 * long tap edits the contact, "+" adds one.
 */
class UserContactsFragment : UserFragment(), BackPressedHandler {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var subscribeStoreProvider: SubscribeStoreProvider

    @Inject
    lateinit var dynamicDimensions: DynamicDimensions

    @Inject
    lateinit var contactsFactory: ChildContactsViewModel.Factory

    @Inject
    lateinit var helpPreferences: HelpPreferences

    @Inject
    lateinit var pushInteractor: PushInteractor

    @Inject
    lateinit var soundManager: SoundManager

    private lateinit var viewModel: ChildContactsViewModel

    private var mAdapter: IListAdapter? = null

    /**
     * Counters, previews and single-contact chats on this page all use ChildMessaging; only the
     * all-together chat uses ChildMultiChat.
     */
    private val messageListType = MessageListType.ChildMessaging

    override fun getUpdateTimeout(): Long = pushInteractor.messagingUpdateTimeout

    override fun startWebUpdate() {
        super.startWebUpdate()
        viewModel.updateContactList()
        // Counters load in lifecycleScope, so this work stops when the fragment is destroyed.
        viewModel.loadCountersForContacts(lifecycleScope, null, messageListType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_contacts, container, false)
        FontManager.fontToAllTextView(view)

        // The view model is scoped to this fragment, and any use of the lateinit viewModel before
        // this line throws.
        viewModel = ViewModelProvider(this, contactsFactory).get(ChildContactsViewModel::class.java)

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val list = view.findViewById<ListView>(R.id.listContacts)

        // The store registers the adapter and hands it each new contact list.
        val adapter = viewModel.asStore().getContactMessagingAdapter(requireContext(), authManager.userLogin,
                BrineniaListAdapter.CheckType.None, object : GetContactDataCallback {
            override fun getUnreadCountByContact(contact: IContact): Int =
                    viewModel.getCountUnseenForContact(contact)

            override fun getLastMailDateByLogin(contact: IContact): Long =
                    viewModel.getPreviewForContact(contact, messageListType)?.received ?: Long.MIN_VALUE

            override fun getPreview(contact: IContact): String? =
                    viewModel.getPreviewForContact(contact, messageListType)?.preview
        })
        // The adapter is kept as a nullable IListAdapter so onDestroyView can unregister this
        // exact instance and then drop it.
        mAdapter = adapter
        // The cast assumes the store hands back a BrineniaListAdapter; any other IListAdapter
        // throws ClassCastException here.
        val listAdapter = adapter as BrineniaListAdapter
        list.adapter = listAdapter
        list.setOnItemClickListener { _, _, i, _ ->
            soundManager.playSound()
            (listAdapter.getItem(i) as? IContact)?.let { showChat(it) }
        }
        list.setOnItemLongClickListener { _, _, i, _ ->
            val contact = listAdapter.getItem(i) as? IContact
            // Returning false for a non-contact row or the all-together row leaves the long tap
            // unconsumed and plays no sound. Only real contacts open the editor, which receives
            // the child's avatar.
            if (contact == null || contact is AllTogetherContact) return@setOnItemLongClickListener false
            soundManager.playSound()
            ContactEditActivity.Show(activity, null, contact.id, contact.login, contact.name,
                    userActivity?.avatarWebRef, false)
            true
        }

        view.findViewById<View>(R.id.btnAdd).setOnClickListener {
            soundManager.playSound()
            ContactCreateActivity.show(activity, null, null)
        }
        // Both buttons go through the hosting user activity; with no such host the click does
        // nothing.
        view.findViewById<View>(R.id.btnToProfile).setOnClickListener { userActivity?.onToProfile(it) }
        view.findViewById<View>(R.id.btnToMail).setOnClickListener { userActivity?.onToMail(it) }

        swipeRefreshLayout.setOnRefreshListener { startWebUpdate() }

        // There is no contactList observer here. These LiveData only trigger a redraw, and the
        // adapter reads fresh counters and previews through the callback.
        viewModel.unseenLiveData.observe(viewLifecycleOwner) { listAdapter.notifyDataSetChanged() }
        viewModel.previewLiveData.observe(viewLifecycleOwner) { listAdapter.notifyDataSetChanged() }
        // The lambda is read each time the value is needed, so local previews follow whichever
        // contact list the view model holds at that moment.
        viewModel.subscribeForLocalPreview(viewLifecycleOwner, messageListType) { viewModel.contactList.value }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it == NetworkState.LOADING
        }
        return view
    }

    /**
     * A contact opens the chat with that contact; "all together" opens the family's multi-chat.
     */
    private fun showChat(contact: IContact) {
        val activity = activity ?: return
        // The avatar comes from the user activity and is null when the fragment has no such host.
        val avatar = userActivity?.avatarWebRef
        if (contact is AllTogetherContact) {
            MessagingActivity.showLoginSet(activity, null, avatar, null, MessageListType.ChildMultiChat)
        } else {
            // The contact's unseen counter is cleared before the chat opens. Unlike the parent
            // page, the login set holds both the contact's login and the child's own login.
            viewModel.resetCountMapForContactId(contact.id)
            MessagingActivity.showLoginSet(activity, null, avatar,
                    LoginSet(contact.login, authManager.userLogin), messageListType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment saves itself again on every resume, so the user activity always holds the
        // instance that is currently shown.
        userActivity?.saveMe(FRAGMENT_ID, this)
    }

    override fun onDestroyView() {
        // The adapter is unregistered before the view goes away, so the store stops feeding an
        // adapter whose ListView is gone. Nulling the field makes a second call do nothing.
        mAdapter?.let { viewModel.removeAdapter(it) }
        mAdapter = null
        super.onDestroyView()
    }

    override fun onShow(isNeedUpdateIcons: Boolean) {
        Logger.d("onShow $isNeedUpdateIcons")
        super.onShow(isNeedUpdateIcons)
    }

    /**
     * Unlike onShow, this override does not call the base onHide.
     */
    override fun onHide(isNeedUpdateIcons: Boolean) {
        Logger.d("onHide $isNeedUpdateIcons")
    }

    override fun onPostInit() {
    }

    /**
     * Returning false leaves the back press unconsumed, so it is handled elsewhere.
     */
    override fun OnBackPressed(): Boolean = false

    companion object {
        const val FRAGMENT_ID = 1
    }
}
