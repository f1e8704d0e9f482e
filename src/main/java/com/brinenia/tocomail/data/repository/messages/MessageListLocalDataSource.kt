/*
 * Declares the database side of message lists: the repository writes preview lists and thread
 * pages through it and reads previews back as LiveData.
 */
package com.brinenia.tocomail.data.repository.messages

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.db.mail.MailThreadChild

interface MessageListLocalDataSource {
    suspend fun updateMessageList(messages: List<BaseMail>)
    suspend fun saveMessageList(contactsHash: ContactsHash, messageList: List<BaseMail>)

    /**
     * Receives the rows built by MessagesRepositoryImpl.loadChildThreadList, whose indexInResponse
     * values count up from the requested start. An empty list is passed through when the server
     * returns no messages.
     */
    suspend fun saveChildThreadList(childList: List<MailThreadChild>)
    suspend fun deleteMessagesOfThread(threadId: MsgId)

    fun getLocalPreviewLiveData(): LiveData<PreviewMap>

    fun messagesByThreadId(
        threadId: MsgId,
        boundaryCallback: PagedList.BoundaryCallback<BaseMailWithInfo>,
        pageSize: Int): LiveData<PagedList<BaseMailWithInfo>>

    suspend fun getLastIndexInThread(threadId: String):Int

    suspend fun insertPageResult(threadId: MsgId, insertResult: List<Mail>, startIndex:Int)
}
