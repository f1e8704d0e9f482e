package com.brinenia.tocomail.db

/**
 * Any Throwable passed in stops here and is neither rethrown nor logged.
 */
internal object RestoreMessageErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Restore failures are ignored.
    }
}
