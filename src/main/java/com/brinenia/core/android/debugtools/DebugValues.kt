package com.brinenia.core.android.debugtools

import com.brinenia.core.android.logging.Logger

import java.util.LinkedList
import java.util.Queue

/** Object that provide debug info about important values, switches, modes, etc */
object DebugValues {

    data class DebugValue(val key: String, val value: String){
        fun toReadableString() = "$key = $value"
    }

    /** Function that wil be calles on changing value for the key.
     * returning true it confirm that message is alreeady sent, so it could be removed from pending */
    private var crashlyticsKeyHandler: ((key: String, value: String) -> Boolean)? = null

    /**
     * Keeps only the latest value per key, whether or not it was delivered.
     */
    private val history = mutableMapOf<String, DebugValue>()
    private val pendingValues: Queue<DebugValue> = LinkedList()

    fun setCrashlyticsKeyHandler(handler: (key: String, value: String) -> Boolean) {
        crashlyticsKeyHandler = handler
    }

    @JvmStatic
    fun addCrashlyticsKey(key: String, value: String?) {
        // A null value is stored and sent as the text "null".
        val stringValue: String = value ?: "null"
        val newValue = DebugValue(key, stringValue)
        history[key] = newValue
        // With no handler set, the value is only recorded in history and never queued.
        crashlyticsKeyHandler?.let { handler ->
            if (handler(key, stringValue)) {
                // do send all pending values:
                var success = true
                // Pending values go out in insertion order, only after the new value was accepted;
                // once one fails, the && skips the handler for the rest.
                for(pendingValue in pendingValues) {
                    Logger.v("--> Sending pendingValue: $pendingValue")
                    // we stopping to send values after first fail to don't keep spamming to the server.
                    if (success && handler(pendingValue.key, pendingValue.value))
                        continue
                    success = false
                }
                // every pending value is successfully delivered, so we can clear all
                if (success)
                    // On partial failure nothing is removed, so values already delivered are sent
                    // again on the next success.
                    pendingValues.clear()
            } else {
                Logger.v("<-- New pendingValue: $newValue")
                pendingValues.add(newValue)
            }
        }
    }

    /**
     * Affects history only; queued values are kept.
     */
    fun resetHistory(key:String){
      history.remove(key)
    }

    /**
     * Returns a copy, so later changes to history do not alter it.
     */
    fun getHistory() = history.values.toList()
}
