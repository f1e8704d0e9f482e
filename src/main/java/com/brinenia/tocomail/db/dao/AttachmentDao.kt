/*
 * Room access to the attachments table: inserts cached attachment rows one at a time or in a list,
 * reassigns them to a different message id, and deletes one by message and file name.
 */
package com.brinenia.tocomail.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity

@Dao
interface AttachmentDao {
    /**
     * With IGNORE, a row whose key already exists keeps its stored values and the new row is
     * silently dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entities: AttachmentCachedEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entities: List<AttachmentCachedEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun coInsert(entities: List<AttachmentCachedEntity>)

    /**
     * Moves every attachment of the old message to the new id in one statement.
     */
    @Query("update attachments set messageId = :newMessageId where messageId = :oldMessageId")
    fun updateByMessageId(oldMessageId: String, newMessageId: String)

    @Query("delete from attachments where messageId = :messageId and fileName = :fileName")
    suspend fun remove(messageId: String, fileName: String)
}
