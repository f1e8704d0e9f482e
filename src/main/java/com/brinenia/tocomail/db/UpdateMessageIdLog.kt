/*
 * Builds a log line of the old and new message ids each time it is invoked, and a null new id
 * prints as "null".
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId

internal class UpdateMessageIdLog(private val oldMsgId: MsgId, private val newMsgId: MsgId?) : () -> String {
    override fun invoke() = "update messageId -> old = $oldMsgId, new = $newMsgId"
}
