/*
 * Shows the parent's family chat contacts and opens a conversation on tap. The view model holds
 * the contact list, the unseen counters and the last-message previews. The adapter reads counters
 * and previews back through a GetContactDataCallback, and LiveData observers only trigger a redraw
 * when they change. startWebUpdate, also run on a swipe, reloads contacts and counters, and the
 * swipe spinner follows refreshState. onCreateView must run before startWebUpdate or the callback,
 * because viewModel is only assigned there.
 */
package com.brinenia.tocomail.presentation.admin.familychat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.data.model.IContact
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.tocoboxcommon.data.model.AllTogetherContact
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.admin.AdminFragment
import com.brinenia.tocomail.presentation.messaging.MessagingActivity
import com.brinenia.tocomailmain.R
import javax.inject.Inject

/**
 * Family chat page of the parent: one row per child plus "all together", each opening the chat.
 */
class AdminFamilyChatFragment : AdminFragment() {

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var contactsFactory: AdminFamilyChatViewModel.Factory

    @Inject
    lateinit var resourceManager: IResourceManagerMain

    @Inject
    lateinit var dynamicDimensions: DynamicDimensions

    @Inject
    lateinit var pushInteractor: PushInteractor

    private lateinit var viewModel: AdminFamilyChatViewModel

    private lateinit var mAdapter: FamilyChatContactAdapter

    override val navId = R.id.nav_family_chat
    override val titleResId = R.string.adminpage_family_chat

    override val messageListType: MessageListType
        get() = MessageListType.ParentMessaging

    /**
     * The update timeout is the messaging timeout from PushInteractor, the same value the child's
     * contacts page uses.
     */
    override fun getUpdateTimeout(): Long = pushInteractor.messagingUpdateTimeout

    override fun startWebUpdate() {
        super.startWebUpdate()
        viewModel.updateContactList()
        // Counters load in the fragment's lifecycleScope, so this work is cancelled when the
        // fragment is destroyed.
        viewModel.loadCountersForContacts(lifecycleScope, null, messageListType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_admin_family_chat, container, false)
        FontManager.fontToAllTextView(view)

        // The view model is scoped to this fragment and built by the injected factory. Any use of
        // viewModel before this line throws, because the field is lateinit.
        viewModel = ViewModelProvider(this, contactsFactory).get(AdminFamilyChatViewModel::class.java)

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(resourceManager._id_swipeRefreshLayout)
        val list = view.findViewById<ListView>(resourceManager._id_listContacts)

        // The adapter gets the parent's login and shows no check boxes. A contact with no preview
        // reports Long.MIN_VALUE as its last mail date, which is older than any real time.
        mAdapter = FamilyChatContactAdapter(requireContext(), authManager.parentLogin, BrineniaListAdapter.CheckType.None,
                object : GetContactDataCallback {
                    override fun getUnreadCountByContact(contact: IContact): Int =
                            viewModel.getCountUnseenForContact(contact)

                    override fun getLastMailDateByLogin(contact: IContact): Long =
                            viewModel.getPreviewForContact(contact, messageListType)?.received ?: Long.MIN_VALUE

                    override fun getPreview(contact: IContact): String? =
                            viewModel.getPreviewForContact(contact, messageListType)?.preview
                })
        list.adapter = mAdapter
        // The click sound plays for every row, but only rows whose item is an IContact open a
        // chat.
        list.setOnItemClickListener { _, _, i, _ ->
            soundManager.playSound()
            (mAdapter.getItem(i) as? IContact)?.let { showChat(it) }
        }

        swipeRefreshLayout.setOnRefreshListener { startWebUpdate() }

        // Only the contact list replaces the adapter's data. Counter and preview changes just
        // redraw, because the adapter pulls those values through the callback while drawing.
        viewModel.contactList.observe(viewLifecycleOwner) { mAdapter.takeData(it) }
        viewModel.unseenLiveData.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        viewModel.previewLiveData.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        // The lambda is read each time the value is needed, so it supplies whichever contact list
        // the view model holds at that moment, including one that loads later.
        viewModel.subscribeForLocalPreview(viewLifecycleOwner, messageListType) { viewModel.contactList.value }
        // The spinner is shown only while refreshState is LOADING; every other state hides it.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it == NetworkState.LOADING
        }
        return view
    }

    /**
     * A child opens the parent-child chat; "all together" opens the family's multi-chat.
     */
    private fun showChat(contact: IContact) {
        // Once the fragment is detached it has no activity, so the tap is dropped.
        val activity = activity ?: return
        val avatar = authManager.authInfo?.avatarWebRef
        if (contact is AllTogetherContact) {
            MessagingActivity.showLoginSet(activity, null, avatar, null, MessageListType.ParentMultiChat)
        } else {
            // Only a single child's unseen counter is reset before the chat opens; the
            // all-together branch resets nothing.
            viewModel.resetCountMapForContactId(contact.id)
            // The chat receives a login set with just the child's login. The avatar is the
            // parent's own and may be null when there is no auth info.
            MessagingActivity.showLoginSet(activity, null, avatar, LoginSet(contact.login), MessageListType.ParentMessaging)
        }
    }

    /**
     * Left empty: this page does nothing on a configuration change.
     */
    override fun onConfigurationChanged() {}

    companion object {
        fun create(): AdminFragment {
            return AdminFamilyChatFragment()
        }
    }
}
