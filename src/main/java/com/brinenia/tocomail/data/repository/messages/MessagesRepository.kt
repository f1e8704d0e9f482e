/*
 * Declares the repository that screens use for message lists, message bodies, seen state, drafts
 * and folder moves, and that picks the messaging data sources for a given MessageListType. Message
 * bodies are read from a cache before the server. Counter refreshes combine unseen counts with
 * preview lists that are written to the database.
 */
package com.brinenia.tocomail.data.repository.messages

import androidx.lifecycle.LiveData

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.data.entity.SaveDraftResultEntity
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.data.messaging.local.MessagingLocalDataSource
import com.brinenia.tocomail.data.messaging.remote.MessagingRemoteDataSource
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.utils.MessageReceivePipeline

import javax.mail.internet.MimeMessage

import kotlinx.coroutines.CoroutineScope

interface MessagesRepository {
    suspend fun updateMessageListInDB(messages: List<BaseMail>)
    suspend fun saveMessageList(contactsHash: ContactsHash, messageList: List<BaseMail>)

    fun getLocalPreviewLiveData(): LiveData<PreviewMap>
    /**
     * Both factories return null for MessageListType.UNKNOWN, so callers must handle null.
     */
    fun getMessagingLocalDataSource(db: TocomailDatabase, messageList: MessageListType): MessagingLocalDataSource?
    fun getMessagingRemoteDataSource(messageList: MessageListType): MessagingRemoteDataSource?
    val messageReceivePipeline: MessageReceivePipeline
    suspend fun loadPreview(by: Login?, messageList: MessageListType): List<BaseMail>?

    suspend fun loadCountersForContacts(by: Login?, messageList: MessageListType)

    fun isCached(messageId: MsgId): Boolean
    /**
     * ownerId selects whose mail is read, and null reads the caller's own mail. A message in a
     * local folder that is not cached yields null.
     */
    suspend fun loadEmail(message: BaseMail, ownerId: ContactId?): MessageMIME?

    suspend fun loadOwnEmail(message: BaseMail): MessageMIME?
    suspend fun loadChildThreadList(messageList: MessageListType, page: Int = 0): List<BaseMail>?

    suspend fun saveToCache(mime: MessageMIME)

    suspend fun moveMessageToFolder(messageId: MsgId, targetFolderIdStr: String)

    suspend fun saveDraft(msgId: MsgId?, mime: MimeMessage): SaveDraftResultEntity
    suspend fun saveDraft_Legacy(msgId: MsgId?, mime: MimeMessage): SaveDraftResultEntity

    suspend fun removeMessage(messageId: MsgId)

    /**
     * These do not suspend: the work is launched in the given scope, and the call returns before
     * it finishes.
     */
    fun setSeenByChild(scope:CoroutineScope, msgIds: List<MsgId>)
    fun setSeenByAdmin(scope:CoroutineScope, msgIds: List<MsgId>)
}
