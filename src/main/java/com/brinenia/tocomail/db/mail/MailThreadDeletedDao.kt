/*
 * Room DAO for the MailThreadDeleted table, covering lookups, deletes, seen marking and bulk
 * writes. Unlike the child DAO, its reads take rows as stored, with no grouping and no constant
 * columns. upsert(List) clears the table and then goes through insertBase, which casts each item
 * and inserts it with REPLACE.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseThreadDao
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MailThreadDeletedDao : BaseThreadDao {
    companion object {
        const val TABLE = "MailThreadDeleted"
    }

    @Query("DELETE FROM $TABLE")
    fun deleteAll()

    @Query("SELECT * FROM $TABLE ORDER BY received DESC")
    fun getAll(): Flowable<List<MailThread>>

    /**
     * The mail row is joined to deleted rows with the same subject; LEFT JOIN keeps it when none
     * match.
     */
    @Query("SELECT * FROM mail LEFT JOIN MailThreadDeleted ON mail.subject = MailThreadDeleted.subject WHERE mail.id = :messageId")
    override suspend fun getById(messageId: String): BaseMailWithInfo

    @Query("SELECT * FROM $TABLE WHERE id = :msgId ORDER BY received DESC")
    override fun getMessageThumbNow(msgId: String): MailThread

    @Query("SELECT * FROM $TABLE WHERE id = :msgId ORDER BY received DESC")
    fun getMessageThumb(msgId: String): Single<MailThread>

    @Query("SELECT MAX(indexInResponse) FROM $TABLE")
    override suspend fun getLastIndexOfResult(): Int

    @Query("DELETE FROM $TABLE WHERE prKey = :prKey")
    override suspend fun deleteByPrKey(prKey: Int)

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override suspend fun deleteByMsgId(msgId: String)

    @Query("DELETE FROM $TABLE WHERE id = :msgId")
    override fun deleteByMsgIdLegacy(msgId: String)

    @Query("DELETE FROM $TABLE WHERE fromSrvId LIKE :from")
    override fun deleteByFromEmail(from: String)

    /**
     * Only seenByAdmin changes here, and seen keeps its value.
     */
    @Query("UPDATE $TABLE SET seenByAdmin = 1 WHERE id IN (:msgIds)")
    override fun setSeenByAdmin(msgIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg threads: MailThreadDeleted)

    /**
     * Ids are compared as text, so "10" < "9" and a row with id "10" is removed when minMsgId is
     * "9".
     */
    @Query("DELETE FROM $TABLE WHERE id < :minMsgId")
    fun deleteRangeByMsgIds(minMsgId: String)
    /**
     * Both bounds are exclusive, so rows equal to minMsgId or maxMsgId stay.
     */
    @Query("DELETE FROM $TABLE WHERE id > :minMsgId AND id < :maxMsgId")
    fun deleteRangeByMsgIds(minMsgId: String, maxMsgId: String)

    /**
     * Items of any other BaseMail subtype throw ClassCastException when cast, and existing rows
     * are kept.
     */
    fun insertBase(entities: List<BaseMail>) {
        upsert(*entities.map {it as MailThreadDeleted}.toTypedArray())
    }

    /**
     * The table is emptied first, so after this call it holds only the given list.
     */
    override fun upsert(entities: List<BaseMail>) {
        deleteAll()
        insertBase(entities)
    }
}
