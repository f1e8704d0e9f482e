/*
 * Stores and reads mail messages for the signed-in account by passing each call to the DAOs of a
 * Room database picked from the current auth info, either the parent or the child database.
 * Message lists are upserted or updated in place, preview rows are mapped into a PreviewMap, and a
 * thread's non-draft messages are served as paged LiveData. insertPageResult numbers each page of
 * messages in order from a given start index before inserting them, and getLastIndexInThread reads
 * the stored index back.
 */
package com.brinenia.tocomail.data.local.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.room.withTransaction
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.data.model.PreviewMap
import com.brinenia.tocomail.data.repository.messages.MessageListLocalDataSource
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.db.mail.MailDao
import com.brinenia.tocomail.db.mail.MailThreadChild
import com.brinenia.tocomail.db.mail.MailThreadChildDao
import com.brinenia.tocomail.localstore2.AuthManager
import javax.inject.Inject

class MessageListLocalDataSourceImpl @Inject constructor(
        private val databaseProvider: DatabaseProvider,
        private val authManager: AuthManager
) : MessageListLocalDataSource {

    /**
     * Resolved on every access, so each call uses the database of whoever is signed in at that
     * moment; it throws NullPointerException if the auth info, its type or its user id is null.
     */
    private val db: TocomailDatabase
        get() = with(authManager) {
            if (authInfo!!.authType!!.isParent)
                databaseProvider.initWithParentAndGet(authInfo!!.userId!!)
            else
                databaseProvider.initWithChildAndGet(authInfo!!.userId!!)
        }

    private val mailDao: MailDao
        get() = db.mailDao()

    private val messageThreadChildDao: MailThreadChildDao
        get() = db.childThreadDao()

    override suspend fun saveChildThreadList(messages: List<MailThreadChild>) {

        // The smallest msgId in the batch, or null for an empty list, is passed to coUpsert with
        // the messages.
        val oldest = messages.minByOrNull { it.msgId }?.msgId
        messageThreadChildDao.coUpsert(messages, oldest)

    }

    override suspend fun saveMessageList(contactHash: ContactsHash, list: List<BaseMail>) {
        mailDao.upsert(contactHash.hash, list)
    }

    override suspend fun updateMessageList(list: List<BaseMail>) {
        mailDao.update(list)
    }

    override fun getLocalPreviewLiveData(): LiveData<PreviewMap> =
            mailDao.getLocalPreviewLiveData().map { PreviewMap(it) }


    override suspend fun deleteMessagesOfThread(threadId: MsgId) {
        mailDao.deleteMessagesOfThread(threadId.value)
    }

    override fun messagesByThreadId(
            threadId: MsgId,
            callback: PagedList.BoundaryCallback<BaseMailWithInfo>,
            pageSize: Int
    ): LiveData<PagedList<BaseMailWithInfo>> {
        // Prefetch is a quarter page by integer division: pageSize 20 gives 5, and a pageSize
        // below 4 gives 0.
        return mailDao
                .allNotDraftByThreadIdPages(threadId.value)
                .toLiveData(
                        config = Config(
                                pageSize = pageSize,
                                prefetchDistance = pageSize / 4,
                                enablePlaceholders = false,
                                initialLoadSizeHint = pageSize
                        ),
                        boundaryCallback = callback
                )
    }

    /**
     * Returns 0 when the DAO finds no index for the thread.
     */
    override suspend fun getLastIndexInThread(threadId: String): Int =
            db.mailDao().getLastIndexInThread(threadId) ?: 0

    override suspend fun insertPageResult(threadId: MsgId, messages: List<Mail>, startIndex: Int) {
        // The numbering and the insert run in one transaction.
        db.withTransaction {
            Logger.i("insertPageResult($startIndex, list.size = ${messages.size}) -> numbering of page = (" +
                    "${if (messages.isNotEmpty()) "$startIndex - ${startIndex + messages.size - 1}" else "None"}" +
                    ")")
            // apply changes the given Mail objects themselves: startIndex 10 with three messages
            // gives 10, 11, 12, which matches the logged range "10 - 12".
            val numbered = messages.mapIndexed { i, mail -> mail.apply { indexInResponse = startIndex + i } }
            db.mailDao().insert(numbered.toTypedArray())
        }
    }

}
