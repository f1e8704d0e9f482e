/*
 * Builds an error handler that notifies the server-error string with the throwable and passes a
 * block that calls onComplete if present.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.localstore.OnComplete
import com.brinenia.tocomailmain.R

internal fun startWebUpdateErrorHandler(onComplete: OnComplete?): (Throwable) -> Unit = { ex ->
    Logger.notifyError(R.string.server_error, ex) {
        onComplete?.onComplete()
    }
}
