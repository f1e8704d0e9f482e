/*
 * Handles a send failure by unwrapping a Failure to its root cause. If that cause looks like a
 * closed database connection pool, it restarts the app; otherwise it reports the original error.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.like
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.BrineniaApp

internal object SendErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val throwable = if (it is Failure) it.getRootParentThrowable() else it
        // A closed DB connection pool cannot be recovered from, so the app is restarted
        if (throwable is IllegalStateException && (throwable.message?.like("Cannot perform this operation because the connection pool has been closed.") ?: 0.0) > 0.8) {
            Logger.e(RuntimeException("IllegalStateException like DB_error: it.message = ${it.message}"))
            BrineniaApp.getInstance().restartApp()
            // Returning here skips notifyError, so a pool-closed error is only logged before the
            // restart.
            return
        }

        // Any other error, including a non-matching IllegalStateException, is reported as
        // originally thrown.
        Logger.notifyError(it)
    }
}
