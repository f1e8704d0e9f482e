/*
 * Timber debug tree that keeps each logcat entry below 3500 characters. Shorter messages pass
 * straight to DebugTree. Longer ones are split on line breaks or at the length limit, then joined
 * back with newlines into chunks within that limit. Each chunk is logged in order.
 */
package com.brinenia.tocoboxcommon.logging

import com.brinenia.core.extensions.joinWithinMaxLength
import com.brinenia.core.extensions.splitByMaxLengthOrDelimiter
import timber.log.Timber

class LogcatTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The check is strict, so a message of exactly 3500 characters goes through the splitting
        // path.
        if (message.length < MAX_LOG_LENGTH) {
            super.log(priority, tag, message, t)
        } else {
            val splitted = message.splitByMaxLengthOrDelimiter(MAX_LOG_LENGTH, "[\\n\\r]".toRegex()).joinWithinMaxLength(MAX_LOG_LENGTH, "\n")
            for ((i, s) in splitted.withIndex()) {
                // The throwable goes only with the last chunk, so its stack trace is printed once,
                // after the whole message.
                super.log(priority, tag, s, if (i == splitted.size - 1) {
                    t
                } else null)
            }
        }
    }

    companion object {
        private const val MAX_LOG_LENGTH = 3500
    }
}
