/*
 * Room data-access interface for the Mail table. Every write ends in the single Array insert,
 * which the list helpers feed after casting each BaseMail to Mail. Reads come back as paged
 * factories, RxJava Single or Flowable streams, LiveData or suspend results. Rows with markAsSeen
 * = 0 count as unseen. getLocalPreviewLiveData groups them per contactsHash and, in the column
 * named markAsSeen, counts those whose flags plus folder do not contain 'trash': three unseen
 * rows, one of them in trash, give 2. setSeenByChild and setSeenByAdmin set 2 and 1, which drops
 * rows from that count.
 */
package com.brinenia.tocomail.db.mail

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.data.model.PreviewInfo
import com.brinenia.tocomail.db.base.BaseMail
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MailDao {

    /**
     * FAIL aborts the call with an exception when a row breaks a uniqueness constraint, which is
     * why upsert deletes the contact's rows before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    suspend fun insert(mails: Array<Mail>)

    //-----------------------------------------------------------------------
    // Update a message. Return: num of updated rows.
    @Update(onConflict = OnConflictStrategy.FAIL)
    suspend fun update(mails: Array<Mail>): Int


    //-----------------------------------------------------------------------
    suspend fun baseInsert(entities: List<BaseMail>) {
        Logger.d("DB: baseInsert{ count = ${entities.size}")
        // Per-row dumps happen only behind the debug flag, while the count line above is always
        // logged.
        if (DebugUtils.isLoggingDBContent()) {
            entities.forEachIndexed  { index, it ->
                Logger.v { "DB: [$index]: $it" }
            }
        }
        // The whole list is cast before insert runs, so a BaseMail that is not a Mail throws
        // ClassCastException and nothing is written.
        insert(entities.map { it as Mail }.toTypedArray())
        Logger.d("DB: }baseInsert. inserted")
    }


    //-----------------------------------------------------------------------
    // Writes the given mails through insert()
    suspend fun update(entities: List<BaseMail>) {
        Logger.d("DB: update{ count = ${entities.size}")
        if (DebugUtils.isLoggingDBContent()) {
            entities.forEachIndexed  { index, it ->
                Logger.v { "DB: [$index]: $it" }
            }
        }
        insert(entities.map { it as Mail }.toTypedArray())
        Logger.d("DB: }update. updated")
    }

    //-----------------------------------------------------------------------
    suspend fun upsert(contactsHash: Int, entities: List<BaseMail>) {
        Logger.d("DB: upsert{ count = ${entities.size}")
        if (DebugUtils.isLoggingDBContent()) {
            entities.forEachIndexed  { index, it ->
                Logger.v { "DB: [$index]: $it" }
            }
        }
        // Every stored mail with this contactsHash is removed first, so the given list becomes the
        // whole set for that hash; an empty list just clears the hash.
        val deleted = deleteByContactHash(contactsHash)
        Logger.d("DB: upsert. deleted: ${deleted}")

        insert(entities.map { it as Mail }.toTypedArray())

        Logger.d("DB: }upsert. inserted")
    }

    /**
     * threadId is compared through ifnull(threadId,''), so an empty argument also matches rows
     * with a null threadId. Rows whose replyToThreadId equals the argument match too. Drafts and
     * outgoing mails are left out, and results come newest first.
     */
    @Transaction
    @Query("SELECT * FROM $TABLE WHERE (:threadId = ifnull(threadId,'') OR :threadId = replyToThreadId) AND folder NOT IN ('drafts','outgoing')  ORDER BY received DESC")
    fun allNotDraftByThreadIdPages(threadId: String): DataSource.Factory<Int, BaseMailWithInfo>

    //-----------------------------------------------------------------------
    @Query("SELECT * FROM $TABLE WHERE isMultichatMessage AND (folder='drafts') AND fromEmail=:from AND toEmail=:to ORDER BY received DESC")
    fun getLastDraftChatMessage(from: String, to: String): Single<Mail>


    //-----------------------------------------------------------------------
    @Query("SELECT * FROM $TABLE WHERE isMultichatMessage AND (folder='drafts') AND threadId=:threadId ORDER BY received DESC")
    fun getLastDraftChatMessage(threadId: String): Single<Mail>


    //-----------------------------------------------------------------------
    @Query("SELECT multiChatLastIndex FROM $TABLE WHERE contactsHash = :contactsHash AND multiChatLastIndex NOT NULL ORDER BY multiChatLastIndex DESC LIMIT 1")
    suspend fun getLastIndexForLoginSet(contactsHash: Int): Int?

    //-----------------------------------------------------------------------
    @Query("SELECT * FROM $TABLE WHERE isMultichatMessage AND contactsHash = :contactsHash AND ((fromEmail = :email1 AND toEmail = :email2) OR (fromEmail = :email2 AND toEmail = :email1)) ORDER BY received")
    fun getAllMessaging(contactsHash: Int, email1: String, email2: String): Flowable<List<Mail>>

    //-----------------------------------------------------------------------
    @Query("SELECT * FROM $TABLE WHERE isMultichatMessage AND contactsHash=:contactsHash ORDER BY received")
    fun getAllMultiChat(contactsHash: Int): Flowable<List<Mail>>

    //-----------------------------------------------------------------------
    @Query("SELECT * FROM $TABLE WHERE messageId = :messageId")
    suspend fun getById(messageId: String): BaseMailWithInfo

    //-----------------------------------------------------------------------
    @Query("SELECT (GROUP_CONCAT(DISTINCT prKey)) as prKey, contactsHash, threadId, SUM(markAsSeen=0 AND (COALESCE(flags,'') || folder) NOT LIKE '%trash%') as markAsSeen FROM $TABLE WHERE markAsSeen = 0 AND contactsHash NOT NULL GROUP BY contactsHash ORDER BY received DESC")
    fun getLocalPreviewLiveData(): LiveData<List<PreviewInfo>>

    //-----------------------------------------------------------------------
    @Query("SELECT thumb FROM $TABLE WHERE messageId = :msgId")
    fun getMessageThumbNow(msgId: String): Mail

    //-----------------------------------------------------------------------
    @Query("SELECT multiChatLastIndex FROM $TABLE WHERE threadId = :threadId AND multiChatLastIndex NOT NULL ORDER BY multiChatLastIndex DESC LIMIT 1")
    suspend fun getLastIndexInThread(threadId: String): Int?

    //-----------------------------------------------------------------------
    @Transaction
    @Query("SELECT * FROM $TABLE WHERE pendingRequest NOT NULL ORDER BY pendingRequestTimestamp DESC")
    suspend fun getAllUnsended(): List<Mail>

    //-----------------------------------------------------------------------
    @Query("DELETE FROM $TABLE WHERE contactsHash = :contactsHash")
    suspend fun deleteByContactHash(contactsHash: Int): Int

    //-----------------------------------------------------------------------
    @Query("UPDATE $TABLE SET markAsSeen = 2 WHERE messageId IN (:msgIds)")
    fun setSeenByChild(msgIds: List<String>)

    //-----------------------------------------------------------------------
    @Query("UPDATE $TABLE SET markAsSeen = 1 WHERE messageId IN (:msgIds)")
    fun setSeenByAdmin(msgIds: List<String>)

    //-----------------------------------------------------------------------
    @Query("DELETE FROM $TABLE WHERE threadId = :threadId")
    suspend fun deleteMessagesOfThread(threadId: String)

    //-----------------------------------------------------------------------
    /**
     * Safe update mail by msgId strategy:
     * 1. DELETE any existed mail with newMsgId
     * 2. UPDATE mail with oldMsgId: set newMsgId
     */
    @Transaction
    suspend fun safeUpdateByMsgId(oldMsgId: String, newMsgId: String, newThreadId: String, newPrKey: Int, newFolder: String, received: Long?) {
        // Deleting first leaves the renamed row as the only one carrying newMsgId. In the reverse
        // order this delete would remove the row just renamed. @Transaction commits both steps
        // together.
        deleteByMsgId(newMsgId)
        updateByMsgId(oldMsgId, newMsgId, newThreadId, newPrKey, newFolder, received)
    }

    //-----------------------------------------------------------------------
    @Query("UPDATE $TABLE SET messageId=:newMsgId, threadId = ifnull(threadId, :newThreadId), prKey=:newPrKey, pendingRequest = null, pendingRequestTimestamp = null"
         + ", folder=:newFolder, received=ifnull(:received, received)"
         + " WHERE messageId = :oldMsgId")
    /**
     * threadId is filled only when it was null, and received changes only when a value is passed.
     * For example, a row with threadId 't1' and received 100, called with 't2' and null, keeps
     * 't1' and 100. messageId, prKey and folder always take the new values. Both pending fields
     * are cleared, which drops the row from getAllUnsended.
     */
    suspend fun updateByMsgId(oldMsgId: String, newMsgId: String, newThreadId: String, newPrKey: Int, newFolder: String, received: Long?)

    //-----------------------------------------------------------------------
    @Query("DELETE FROM $TABLE WHERE messageId = :msgId")
    suspend fun deleteByMsgId(msgId: String)

    //-----------------------------------------------------------------------
    companion object {
        // This must stay a compile-time constant because each @Query string interpolates it into
        // its SQL.
        const val TABLE = "Mail"
    }
}
