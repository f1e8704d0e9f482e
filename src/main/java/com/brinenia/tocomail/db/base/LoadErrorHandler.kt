/*
 * Error callback that reports a Throwable through Logger.notifyError with the server-error string
 * and hands over complete, which fires the optional OnComplete.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomailmain.R

internal class LoadErrorHandler(private val onComplete: OnComplete?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.notifyError(R.string.server_error, it, this::complete)
    }

    private fun complete() {
        onComplete?.onComplete()
    }
}
