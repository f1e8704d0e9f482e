/*
 * Routes Logger output to Timber, passing priority, tag, message and throwable through under the
 * given tag.
 */
package com.brinenia.tocomail

import com.brinenia.core.android.logging.Logger
import timber.log.Timber

object LoggerPrinter {

    class TimberPrinter : Logger.Printer {
        override fun log(priority: Int, tag: String, message: String?, t: Throwable?) {
            Timber.tag(tag).log(priority, t, message)
        }
    }
}
