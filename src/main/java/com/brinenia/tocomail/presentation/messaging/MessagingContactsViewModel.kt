package com.brinenia.tocomail.presentation.messaging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.brinenia.core.android.coroutines.SemaphoreTimeouted
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.data.model.PreviewInfo
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.data.model.UnseenMap
import com.brinenia.tocomail.data.repository.contacts.ContactsRepository
import com.brinenia.tocomail.data.repository.messages.MessagesRepository
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.localstore.ContactComparator
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.presentation.contacts.ContactsViewModel
import com.brinenia.tocomail.utils.ReceiveInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * File-level, so every use in this file shares one instance for the whole process.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
private val loadOtherPreviewSemaphore = SemaphoreTimeouted()

abstract class MessagingContactsViewModel(
    contactsRepository: ContactsRepository,
    protected val authManager: AuthManager,
    protected val messagesRepository: MessagesRepository,
    private val contactsUnseenCountsRepository: ContactsUnseenCountsRepository
) : ContactsViewModel(contactsRepository) {
    val messageReceivePipeline: LiveData<ReceiveInfo> get() = messagesRepository.messageReceivePipeline.asLiveData(viewModelScope)
    val unseenLiveData: LiveData<UnseenMap> get() = contactsUnseenCountsRepository.unseenLiveData
    val previewLiveData: LiveData<PreviewMap> get() = contactsUnseenCountsRepository.previewLiveData

    fun loadCountersForContacts(
        scope: CoroutineScope,
        from: List<Login>?,
        messageListType: MessageListType
    ) {
        Logger.d("PreviewLoader START loadCountersForContacts(from = $from, ${messageListType.name})")
        scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
            (from ?: listOf(null)).forEach {
                loadCountersForContacts(it, messageListType)
            }
        }
    }

    suspend fun loadCountersForContacts(
        from: Login?,
        messageListType: MessageListType
    ) {
        messagesRepository.loadCountersForContacts(from, messageListType)
        loadOtherPreviews(messageListType)
    }

    private suspend fun loadOtherPreviews(messageListType: MessageListType) {
        if (!messageListType.isPreviewingList) return
        withContext(Dispatchers.Default) {
            if (!loadOtherPreviewSemaphore.tryAcquire()) {
                Logger.i("PreviewLoader", "CANCELED by loadOtherPreviewSemaphore")
                return@withContext
            }

            val contactComparator = ContactComparator(object : GetContactDataCallback {
                override fun getLastMailDateByLogin(contact: IContact): Long {
                    return getPreviewForContact(contact, messageListType)?.received ?: Long.MIN_VALUE
                }

                override fun getPreview(contact: IContact): String? {
                    return getPreviewForContact(contact, messageListType)?.preview
                }

                override fun getUnreadCountByContact(contact: IContact): Int {
                    return 0
                }
            })
            val sortedContactList = contactList.value?.sortedWith(contactComparator)

            val taskId = (Math.random() * 100).toInt()
            Logger.i("PreviewLoader", "START loadOtherPreviews_$taskId(${messageListType.name}; " +
                    "(${sortedContactList?.size})[${NamesLogins.join(sortedContactList?.map { it.login })}])")

            val deferredList = mutableListOf<Deferred<*>>()
            sortedContactList?.forEachIndexed { index, contact ->
                deferredList += async {
                    val messages = mutableMapOf<Any?, BaseMail>()
                    messagesRepository
                        .loadPreview(contact.login, messageListType)
                        ?.forEach { messages[it.messageId] = it }

                    val messageList = messages.values.toList()
                    messagesRepository.updateMessageListInDB(messageList)
                    Logger.i("PreviewLoader", "FINISH loadOtherPreviews_$taskId($index -> ${contact.login})" +
                            " = [${messageList.firstOrNull()?.previewTrimmed ?: ""}]")
                }
            }
            deferredList.forEach { it.await() }
            loadOtherPreviewSemaphore.release()
        }
    }

    fun subscribeForLocalPreview(
        owner: LifecycleOwner,
        messageListType: MessageListType,
        contactList: () -> List<IContact>?
    ) {
        messagesRepository.getLocalPreviewLiveData().observe(owner) {
            owner.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
                contactsUnseenCountsRepository.handlePreviews(
                    it, contactList.invoke(), messageListType, authManager.getUserLogin()
                )
            }
        }
    }

    fun getCountUnseenForContact(contact: IContact): Int =
        contactsUnseenCountsRepository.getCountUnseenForContact(contact)

    fun getPreviewForContact(
        contact: IContact,
        messageListType: MessageListType
    ): PreviewInfo? {
        return contactsUnseenCountsRepository.getPreviewForContact(
            contact,
            messageListType,
            authManager.getUserLogin()
        )
    }

    fun resetCountMapForContactId(contactId: ContactId) {
        contactsUnseenCountsRepository.resetCountUnseenForContactId(contactId)
    }
}
