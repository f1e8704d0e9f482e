package com.brinenia.tocomail.logging

import android.util.Log
import com.brinenia.core.android.debugtools.DebugUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends log lines from DebugUtils.minCrashlyticsPriority() up to Crashlytics as breadcrumbs, and
 * records the throwable of an error as a non-fatal.
 */
class CrashlyticsTreeProdImpl : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority >= DebugUtils.minCrashlyticsPriority()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag == null) message else "$tag: $message")
        if (t != null && priority >= Log.ERROR) {
            crashlytics.recordException(t)
        }
    }
}
