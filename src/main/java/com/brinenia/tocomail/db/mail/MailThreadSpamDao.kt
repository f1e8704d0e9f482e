/*
 * Room DAO for the spam-threads table, with the same query set as the other thread DAOs: sender,
 * key, id and id-range deletes, last-index read, admin-seen update, and Flowable, Single or direct
 * reads. The list upsert clears the table with deleteAll, then insertBase casts every BaseMail to
 * MailThreadSpam and inserts them through the vararg REPLACE insert.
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
interface MailThreadSpamDao : BaseThreadDao {

    @Query("DELETE FROM " + TABLE)
    fun deleteAll()

    fun insertBase(entities: List<BaseMail>) {
        // Any element that is not a MailThreadSpam raises ClassCastException at the cast.
        upsert(* entities.map { it as MailThreadSpam }.toTypedArray())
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
     * Inclusive text comparison, so with bounds "2" and "3" the id "25" is deleted while "100" is
     * kept.
     */
    @Query("DELETE FROM " + TABLE + " WHERE msg_id >= :minMsgId AND msg_id <= :maxMsgId")
    fun deleteRangeByMsgIds(minMsgId: String, maxMsgId: String)

    /**
     * Without ORDER BY the row that supplies last_index is not fixed.
     */
    @Query("SELECT last_index FROM " + TABLE + " LIMIT 1")
    override suspend fun getLastIndexOfResult(): Int

    /**
     * Removes every row whose msg_id sorts at or below the bound as text.
     */
    @Query("DELETE FROM " + TABLE + " WHERE msg_id <= :minMsgId")
    fun deleteRangeByMsgIds(minMsgId: String)

    @Query("UPDATE " + TABLE + " SET is_seen_by_admin = 1 WHERE msg_id IN(:msgIds)")
    override fun setSeenByAdmin(msgIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(vararg threads: MailThreadSpam)

    @Query("SELECT * FROM " + TABLE)
    fun getAll(): Flowable<List<MailThread>>

    @Query("SELECT * FROM " + TABLE + " WHERE msg_id = :msgId")
    fun getMessageThumb(msgId: String): Single<MailThread?>

    @Query("SELECT * FROM " + TABLE + " WHERE msg_id = :msgId")
    override fun getMessageThumbNow(msgId: String): MailThread?

    companion object {
        const val TABLE = "MailThreadSpam"
    }
}
