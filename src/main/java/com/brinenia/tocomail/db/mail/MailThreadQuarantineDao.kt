/*
 * Room DAO for the quarantine table, which is named messages_of_quarantine. It offers blocking,
 * suspend, Flowable, Single and paging access. The suspend insert(List) and the vararg upsert both
 * use REPLACE and keep the rows already present. upsert(List), by contrast, calls deleteAll and
 * then insertBase, so it replaces the whole table. getAllPaged appends constant profanity and spam
 * columns, while getAll and the single-row reads return rows as stored.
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
interface MailThreadQuarantineDao : BaseThreadDao {
    companion object {
        const val TABLE = "messages_of_quarantine"
    }

    // suspend
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<MailThreadQuarantine>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg threads: MailThreadQuarantine)

    @Query("DELETE FROM $TABLE")
    fun deleteAll()

    @Query("DELETE FROM $TABLE")
    suspend fun coDeleteAll()

    /**
     * LIKE matching lets the caller pass a pattern with % rather than an exact address.
     */
    @Query("DELETE FROM $TABLE WHERE fromSrvId LIKE :from")
    override fun deleteByFromEmail(from: String)

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override suspend fun deleteByMsgId(msgId: String)

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override fun deleteByMsgIdLegacy(msgId: String)

    @Query("DELETE FROM $TABLE WHERE prKey = :prKey")
    override suspend fun deleteByPrKey(prKey: Int)

    @Query("SELECT * " +
            "FROM $TABLE " +
            "ORDER BY received DESC")
    fun getAll(): Flowable<List<MailThread>>

    /**
     * No grouping is done, so each stored row appears once, newest received first.
     */
    @Query("SELECT MessageThread.* FROM (" +
            "SELECT *, false as profanity, NULL AS spam " +
            "FROM $TABLE " +
            ") AS MessageThread " +
            "ORDER BY MessageThread.received DESC ")
    fun getAllPaged(): DataSource.Factory<Int, MailThreadQuarantine>

    /**
     * Rows join on equal subject, and LEFT JOIN still returns the mail row when nothing matches.
     */
    @Query("SELECT * FROM mail LEFT JOIN $TABLE ON mail.subject = $TABLE.subject WHERE mail.id = :messageId")
    override suspend fun getById(messageId: String): BaseMailWithInfo

    @Query("SELECT * FROM $TABLE WHERE id = :msgId ORDER BY received DESC")
    override fun getMessageThumbNow(msgId: String): MailThread

    @Query("SELECT * FROM $TABLE WHERE id = :msgId ORDER BY received DESC")
    fun getMessageThumb(msgId: String): Single<MailThread>

    @Query("SELECT MAX(indexInResponse) FROM $TABLE")
    override suspend fun getLastIndexOfResult(): Int

    /**
     * Only seenByAdmin is set, and seen is left as it was.
     */
    @Query("UPDATE $TABLE SET seenByAdmin = 1 WHERE id IN (:msgIds)")
    override fun setSeenByAdmin(msgIds: List<String>)

    /**
     * Items are cast to MailThreadQuarantine, so other BaseMail subtypes throw ClassCastException.
     */
    fun insertBase(entities: List<BaseMail>) {
        upsert(*entities.map {it as MailThreadQuarantine}.toTypedArray())
    }

    /**
     * deleteAll runs before the insert, so an empty list clears the table.
     */
    override fun upsert(entities: List<BaseMail>) {
        deleteAll()
        insertBase(entities)
    }
}
