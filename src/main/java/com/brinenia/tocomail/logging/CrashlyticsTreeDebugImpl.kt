package com.brinenia.tocomail.logging

import timber.log.Timber

/**
 * Planted instead of CrashlyticsTreeProdImpl when Crashlytics collection is off: nothing is sent.
 */
class CrashlyticsTreeDebugImpl : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Collection is off: the messages go nowhere.
    }
}
