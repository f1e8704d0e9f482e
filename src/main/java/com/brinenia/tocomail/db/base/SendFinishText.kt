/*
 * Produces the log text marking a mail's send as finished, naming its subject.
 */
package com.brinenia.tocomail.db.base

@Suppress("DEPRECATION")
internal class SendFinishText(private val mail: BaseMail) : () -> String {
    override fun invoke() = "sendMessage(${mail.subject}) FINISH"
}
