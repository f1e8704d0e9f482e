/*
 * Formats thread dates by delegating to MailboxDateUtils.parse, so thread and mailbox lists share
 * one format.
 */
package com.brinenia.tocomail.presentation.thread.recycler

import com.brinenia.tocomail.presentation.usermailbox.listview.MailboxDateUtils
import java.util.Date

object ThreadDateUtils {

    @JvmStatic
    fun parse(date: Date): String {
        return MailboxDateUtils.parse(date)
    }
}
