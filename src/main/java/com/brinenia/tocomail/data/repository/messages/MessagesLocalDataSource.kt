/*
 * Declares the message body cache that MessagesRepositoryImpl reads before any remote fetch and
 * fills after one, plus local storage of seen flags.
 */
package com.brinenia.tocomail.data.repository.messages

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.MessageMIME

interface MessagesLocalDataSource {
    fun isCached(messageId: MsgId): Boolean
    suspend fun loadFromCache(messageId: MsgId): MessageMIME?
    suspend fun saveToCache(mime: MessageMIME)

    suspend fun setSeenByAdmin(msgIds: List<MsgId>)
    suspend fun setSeenByChild(msgIds: List<MsgId>)
}
