/*
 * Room data access for the MailInfo table: it observes all rows with their attachments as a Flow,
 * looks one row up by message id, upserts rows, and renames or deletes rows by message id.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface MailInfoDao {
    @Transaction
    @Query("SELECT * FROM $TABLE")
    fun all(): Flow<List<MailInfoWithAttachments>>

    @Upsert
    fun upsert(mailInfo: MailInfoEntity)

    @Transaction
    @Query("SELECT * FROM $TABLE WHERE msgId is :msgId")
    suspend fun getMessageInfo(msgId: String): MailInfoWithAttachments?


    @Upsert
    suspend fun coUpsert(mailInfo: MailInfoEntity)

    /**
     * Removing any row that already holds newMsgId first keeps the rename from clashing with the
     * msgId primary key.
     */
    suspend fun safeUpdateByMsgId(oldMsgId:String, newMsgId: String) {
        deleteByMsgId(newMsgId)
        updateByMsgId(oldMsgId, newMsgId)
    }

    @Query("UPDATE $TABLE SET msgId = :newMsgId WHERE msgId = :oldMsgId")
    suspend fun updateByMsgId(oldMsgId:String, newMsgId: String)

    @Query("DELETE FROM $TABLE WHERE msgId = :msgId")
    suspend fun deleteByMsgId(msgId: String)

    @Query("DELETE FROM $TABLE")
    suspend fun deleteAll()


    companion object {
        const val TABLE = "MailInfo"
    }
}
