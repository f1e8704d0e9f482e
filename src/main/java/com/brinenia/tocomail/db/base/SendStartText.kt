/*
 * Produces the log text marking a mail's send as started, naming its subject.
 */
package com.brinenia.tocomail.db.base

@Suppress("DEPRECATION")
internal class SendStartText(private val mail: BaseMail) : () -> String {
    override fun invoke() = "sendMessage(${mail.subject}) START"
}
