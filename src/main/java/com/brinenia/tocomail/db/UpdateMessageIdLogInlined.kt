/*
 * Builds a log line of the old and new message ids each time it is invoked, so the string exists
 * only when called; here the new id cannot be null.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocomail.db.base.BaseMail
import kotlin.coroutines.Continuation

internal class UpdateMessageIdLogInlined(private val newMsgId: MsgId, private val parentViewModel: ParentViewModel, private val oldMsgId: MsgId, private val continuation: Continuation<*>, private val mail: BaseMail) : () -> String {
    override fun invoke() = "update messageId -> old = $oldMsgId, new = $newMsgId"
}
