/*
 * Shows the sending-error toast string for the held throwable through the logger's toast error
 * reporting.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomailmain.R

@Suppress("DEPRECATION")
internal class SendErrorToastBlock(private val throwable: Throwable) {
    suspend operator fun invoke() {
        Logger.notifyToastError(R.string.sending_error, throwable)
    }
}
