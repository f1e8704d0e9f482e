/*
 * Logs each emitted list and does nothing more: a start marker, then one debug line per info with
 * its message id and its attachments' message ids, comma-joined.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.db.mail.MailInfoWithAttachments
import kotlinx.coroutines.flow.FlowCollector

class MailInfoCollector : FlowCollector<List<MailInfoWithAttachments>> {
    override suspend fun emit(value: List<MailInfoWithAttachments>) {
        Logger.d("infos start")
        value.forEach {
            Logger.d("infos: ${it.mailInfo.msgId}; attaches = ${it.attachments.joinToString(", ") { it.messageId }}")
        }
    }
}
