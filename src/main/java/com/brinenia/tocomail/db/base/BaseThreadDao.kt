/*
 * Extends BaseDao with per-thread reads by message id, deletes by message id, sender or primary
 * key, and batch seen marking; suspending and blocking calls are mixed.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.db.mail.MailThread

interface BaseThreadDao : BaseDao {

    suspend fun getById(messageId: String): BaseMailWithInfo?

    fun deleteByMsgIdLegacy(msgId: String)

    fun deleteByFromEmail(from: String)

    suspend fun deleteByPrKey(prKey: Int)

    suspend fun deleteByMsgId(msgId: String)

    fun getMessageThumbNow(msgId: String): MailThread?

    fun setSeenByAdmin(msgIds: List<String>)
}
