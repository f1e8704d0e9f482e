/*
 * Builds the starting debug line for a mail's key update, pairing the old msgId and prKey with the
 * new msgId, threadId and prKey; nothing is formatted until invoke is called.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.data.fields.MsgId

/** Для отладки. Вызывается в [BaseViewModel.handleNewMsgId]
 */
internal class HandleNewMsgIdStartLog(
    private val oldMail: BaseMail,
    private val oldMsgId: MsgId?,
    private val newMsgId: MsgId,
    private val newThreadId: MsgId?,
    private val newPrKey: Int
) : Function0<String> {
    override fun invoke(): String {
        return "updateByPrKey(${oldMail.subject}) START: oldMsgId = $oldMsgId, oldPrKey = ${oldMail.prKey} newMsgId = $newMsgId newThreadId = $newThreadId newPrKey = $newPrKey"
    }
}
