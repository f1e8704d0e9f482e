/*
 * Builds the finishing debug line for a mail's key update only when invoke is called.
 */
package com.brinenia.tocomail.db.base

/** Для отладки. Вызывается в [BaseViewModel.handleNewMsgId]
 */
internal class HandleNewMsgIdFinishLog(
    private val oldMail: BaseMail
) : Function0<String> {
    override fun invoke(): String {
        return "updateByPrKey(${oldMail.subject}) FINISH $oldMail"
    }
}
