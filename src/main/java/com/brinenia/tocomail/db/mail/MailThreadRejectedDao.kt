/*
 * Room DAO for the rejected-threads table: deletes by sender, primary key, message id or
 * message-id range, a read of the stored last index, an admin-seen flag update, and reads of rows
 * as RxJava streams or direct results. The list form of upsert swaps out the whole table.
 * deleteAll runs first, then insertBase casts each BaseMail to MailThreadRejected and passes the
 * array to the vararg REPLACE insert.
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
interface MailThreadRejectedDao : BaseThreadDao {

    @Query("DELETE FROM " + TABLE)
    fun deleteAll()

    fun insertBase(entities: List<BaseMail>) {
        // The cast throws ClassCastException for any element that is not a MailThreadRejected; an
        // empty list inserts nothing.
        upsert(* entities.map { it as MailThreadRejected }.toTypedArray())
    }

    // Replaces the whole table content with the given entities
    override fun upsert(entities: List<BaseMail>) {
        deleteAll()
        insertBase(entities)
    }

    @Query("DELETE FROM " + TABLE + " WHERE from_srv_id LIKE '%:' || :from || '%'")
    override fun deleteByFromEmail(from: String)

    @Query("DELETE FROM " + TABLE + " WHERE id = :prKey")
    override suspend fun deleteByPrKey(prKey: Int)

    @Query("SELECT * FROM " + TABLE + " WHERE msg_id = :messageId")
    override suspend fun getById(messageId: String): BaseMailWithInfo?

    @Query("DELETE FROM " + TABLE + " WHERE msg_id = :msgId")
    override suspend fun deleteByMsgId(msgId: String)

    @Query("DELETE FROM " + TABLE + " WHERE msg_id = :msgId")
    override fun deleteByMsgIdLegacy(msgId: String)

    /**
     * Both bounds are inclusive and compared as text, so "10" sorts before "9".
     */
    @Query("DELETE FROM " + TABLE + " WHERE msg_id >= :minMsgId AND msg_id <= :maxMsgId")
    fun deleteRangeByMsgIds(minMsgId: String, maxMsgId: String)

    /**
     * There is no ORDER BY, so the value comes from whichever row SQLite returns first.
     */
    @Query("SELECT last_index FROM " + TABLE + " LIMIT 1")
    override suspend fun getLastIndexOfResult(): Int

    @Query("DELETE FROM " + TABLE + " WHERE msg_id <= :minMsgId")
    fun deleteRangeByMsgIds(minMsgId: String)

    @Query("UPDATE " + TABLE + " SET is_seen_by_admin = 1 WHERE msg_id IN(:msgIds)")
    override fun setSeenByAdmin(msgIds: List<String>)

    /**
     * REPLACE overwrites any existing row whose primary key matches an incoming thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg threads: MailThreadRejected)

    @Query("SELECT * FROM " + TABLE)
    fun getAll(): Flowable<List<MailThread>>

    @Query("SELECT * FROM " + TABLE + " WHERE msg_id = :msgId")
    fun getMessageThumb(msgId: String): Single<MailThread?>

    @Query("SELECT * FROM " + TABLE + " WHERE msg_id = :msgId")
    override fun getMessageThumbNow(msgId: String): MailThread?

    companion object {
        const val TABLE = "MailThreadRejected"
    }
}
