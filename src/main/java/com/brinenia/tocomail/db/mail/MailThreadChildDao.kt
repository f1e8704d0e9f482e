/*
 * Room DAO over the MailThreadChild table, giving thread rows as a paging source, a Flowable, a
 * Single, and through blocking and suspend calls. Reads other than getMessageById add constant
 * columns named profanity (false) and spam (NULL). The list writes upsert(List) and coUpsert(List)
 * empty the table before inserting, so after a call the table holds only that batch. The vararg
 * inserts use REPLACE, so a conflicting row is deleted and the new one inserted. safeUpdateByPrKey
 * runs two deletes and then an update, in that order, to move a row to a new id and key.
 */
package com.brinenia.tocomail.db.mail

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseThreadDao
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MailThreadChildDao : BaseThreadDao {
    companion object {
        const val TABLE = "MailThreadChild"
    }

    @Query("DELETE FROM $TABLE")
    fun deleteAll()

    /**
     * Grouping by threadId leaves one row per thread, and the query returns threadId a second time
     * under the name loadId.
     */
    @Query("SELECT M.id, M.fromSrvId, M.toSrvIds, M.received, M.threadId, M.threadTotal, M.created, M.subject, M.preview, M.hasAttaches, M.attachsNum, M.seen, M.seenByAdmin, M.folder, M.messenger, M.messageListType, M.srvType, M.profanity, M.spam, M.indexInResponse, M.threadId as loadId " +
            "FROM (" +
            "SELECT *, false as profanity, NULL AS spam " +
            "FROM $TABLE " +
            "GROUP BY threadId " +
            "ORDER BY received DESC " +
            ") AS M " +
            "ORDER BY M.received DESC ")
    fun getAllPaged(): DataSource.Factory<Int, MailThreadChild>

    @Query("SELECT *, false as profanity, NULL AS spam FROM $TABLE ORDER BY received DESC")
    fun getAll(): Flowable<List<MailThread>>

    /**
     * The LEFT JOIN matches mail and thread rows on equal subject, so the mail row still comes
     * back when no thread row shares its subject.
     */
    @Query("SELECT * FROM mail LEFT JOIN MailThreadChild ON mail.subject = MailThreadChild.subject WHERE mail.id = :messageId")
    override suspend fun getById(messageId: String): BaseMailWithInfo

    @Query("SELECT * FROM (SELECT *, false as profanity, NULL AS spam FROM $TABLE GROUP BY id ORDER BY received DESC) AS M WHERE M.id = :msgId")
    override fun getMessageThumbNow(msgId: String): MailThread

    @Query("SELECT * FROM (SELECT *, false as profanity, NULL AS spam FROM $TABLE GROUP BY id ORDER BY received DESC) AS M WHERE M.id = :msgId")
    fun getMessageThumb(msgId: String): Single<MailThread>

    @Query("SELECT MAX(indexInResponse) FROM $TABLE")
    override suspend fun getLastIndexOfResult(): Int

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override fun deleteByMsgIdLegacy(msgId: String)

    @Query("DELETE FROM $TABLE WHERE fromSrvId LIKE :from")
    override fun deleteByFromEmail(from: String)

    /**
     * Both seenByAdmin and seen are set, and ids not in the table are ignored.
     */
    @Query("UPDATE $TABLE SET seenByAdmin = 1, seen = 1 WHERE id IN (:msgIds)")
    override fun setSeenByAdmin(msgIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg threads: MailThreadChild)

    @Query("UPDATE $TABLE SET seen = 1 WHERE id IN (:msgIds)")
    fun setSeenByChild(msgIds: List<String>)

    @Query("SELECT * FROM MailThreadChild WHERE id LIKE :messageId")
    suspend fun getMessageById(messageId: String): MailThread

    /**
     * Each item is cast to MailThreadChild, so any other BaseMail subtype throws
     * ClassCastException; existing rows are kept.
     */
    suspend fun insertBase(mails: List<BaseMail>) {
        upsert(*mails.map {it as MailThreadChild}.toTypedArray())
    }

    /**
     * deleteAll runs first, so an empty list leaves the table empty.
     */
    override fun upsert(entities: List<BaseMail>) {
        deleteAll()
        upsert(*entities.map {it as MailThreadChild}.toTypedArray())
    }

    // suspend fun functions
    @Query("DELETE FROM $TABLE")
    suspend fun coDeleteAll()

    /**
     * The table is cleared before the batch is written, just as in upsert(List).
     */
    suspend fun coUpsert(entities: List<MailThreadChild>, minKey: String? = null, maxKey: String? = null) {
        coDeleteAll()
        coUpsert(*entities.toTypedArray())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun coUpsert(vararg threads: MailThreadChild)

    /**
     * COALESCE keeps the stored value when received is null: with null the old timestamp stays,
     * and with 1700 it becomes 1700.
     */
    @Query("UPDATE $TABLE SET id = :newMsgId, threadId = :newThreadId, prKey = :newPrKey, folder = :newFolder, received = COALESCE(:received, received) WHERE prKey = :oldPrKey")
    suspend fun updateByPrKey(oldPrKey: Int, newMsgId:String, newThreadId:String, newPrKey: Int, newFolder: String, received: Long?)

    @Query("DELETE FROM $TABLE WHERE prKey = :prKey")
    override suspend fun deleteByPrKey(prKey: Int)

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override suspend fun deleteByMsgId(msgId: String)

    /**
     * newMsgId and newPrKey must differ from the target row's own id and prKey; otherwise the
     * deletes remove that row and the update changes nothing.
     */
    suspend fun safeUpdateByPrKey(oldPrKey: Int, newMsgId:String, newThreadId:String, newPrKey: Int, newFolder: String, received: Long?) {
        // clear rows that would collide with the new id and key
        deleteByMsgId(newMsgId)
        deleteByPrKey(newPrKey)
        updateByPrKey(oldPrKey, newMsgId, newThreadId, newPrKey, newFolder, received)
    }
}
