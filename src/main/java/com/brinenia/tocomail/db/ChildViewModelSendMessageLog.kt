/*
 * Returns a lambda, so the id-change log text is built only when needed.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId

private fun sendMessageLog(
    oldMsgId: MsgId,
    newMsgId: MsgId,
): () -> String = { "update messageId -> old = $oldMsgId, new = $newMsgId" }
