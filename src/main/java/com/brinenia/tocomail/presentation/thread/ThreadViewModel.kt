package com.brinenia.tocomail.presentation.thread

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.brinenia.core.android.App
import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocomail.data.repository.Listing
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.data.repository.messages.ThreadRepository
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.thread.recycler.ThreadDateUtils
import com.brinenia.tocomail.utils.MessageReceivePipeline
import javax.inject.Inject

/**
 * The paged mails of one thread, refreshed when a mail from one of the thread's logins arrives.
 */
class ThreadViewModel @Inject constructor(
        private val app: App,
        private val authManager: AuthManager,
        private val messagesRepository: MessagesRepository,
        private val threadRepository: ThreadRepository,
        private val messageReceivePipeline: MessageReceivePipeline
) : ViewModel() {

    private val listing = MutableLiveData<Listing<BaseMailWithInfo>>()
    private var threadId: MsgId? = null

    val messages: LiveData<PagedList<BaseMailWithInfo>> = Transformations.switchMap(listing) { it.pagedList }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(listing) { it.networkState }
    val refreshState: LiveData<NetworkState> = Transformations.switchMap(listing) { it.refreshState }

    fun refresh() {
        listing.value?.refresh?.invoke()
    }

    /**
     * A second call for the same thread keeps the current listing.
     */
    fun load(owner: LifecycleOwner, loginSet: LoginSet, threadId: MsgId) {
        if (this.threadId == threadId && listing.value != null) return
        this.threadId = threadId
        listing.value = threadRepository.messagesOfThread(viewModelScope, threadId = threadId)
        messageReceivePipeline.asLiveData(owner.lifecycleScope).observe(owner) { info ->
            val from = info.from?.toLogins()
            if (from == null || from.any { it in loginSet }) refresh()
        }
    }

    /**
     * Own mails become To rows, everything else From rows.
     */
    fun mailMap(mail: BaseMail): MessageRow {
        val ownLogin = authManager.userLogin
        val date = ThreadDateUtils.parse(mail.date)
        return if (mail.fromLogin == ownLogin) {
            val authInfo = authManager.authInfo
            MessageRow.To(
                    messageId = mail.msgId,
                    userName = authInfo?.userName?.value ?: ownLogin?.value ?: "",
                    userAvatarLink = authInfo?.avatarWebRef ?: "",
                    preview = mail.previewTrimmed,
                    date = date,
                    header = mail.headerText,
                    hasAttachments = mail.hasAttaches,
                    item = mail
            )
        } else {
            val contact = ownLogin?.let {
                MyStoreFactory.getContactUserStoreInstance(app.applicationContext, it).findContactByLogin(mail.fromLogin)
            }
            MessageRow.From(
                    messageId = mail.msgId,
                    userName = contact?.name?.value ?: mail.fromFull.value,
                    userAvatarLink = contact?.avatar?.webRef ?: "",
                    preview = mail.previewTrimmed,
                    date = date,
                    header = mail.headerText,
                    hasAttachments = mail.hasAttaches,
                    item = mail,
                    isRead = mail.seen
            )
        }
    }

    fun setSeenForUnreadMessages(mails: List<BaseMail>) {
        val unread = mails.filter { !it.seen }.map { it.messageId }
        if (unread.isNotEmpty()) messagesRepository.setSeenByChild(viewModelScope, unread)
    }

    class Factory @Inject constructor(viewModel: ThreadViewModel) : SingleViewModelFactory<ThreadViewModel>(viewModel)
}
