/*
 * Counts how often each key is registered within a sliding window of perTimeInterval milliseconds
 * and calls onMaxFrequencyExceeded once the count reaches maxCount. Each key's timestamps live in
 * a TimeMoment held in a cache sized 20. The clock is a var, so it can be replaced.
 */
package com.brinenia.core.android.debugtools

import com.brinenia.core.collections.LruCache

class FrequencyChecker<T : Any>(
    private val maxCount: Int,
    private val perTimeInterval: Long,
    private val onMaxFrequencyExceeded: (
        key: T, frequency: Int,
        readableTimeInterval: String
    ) -> Unit
) {

    private val events = LruCache<T, TimeMoment>(20)

    var getCurrentTimeMillis: () -> Long = System::currentTimeMillis

    private fun getReadableTimeInterval() =
        when {
            perTimeInterval < 1000 -> "$perTimeInterval milliseconds"
            // For 2500 this gives "2.5 seconds"; for 2000, "2.0" loses its suffix to give "2
            // seconds".
            perTimeInterval < 5000 -> "${"%.1f".format(perTimeInterval / 1000.0f).removeSuffix(".0").removeSuffix(",0")} seconds"
            else -> "${perTimeInterval / 1000} seconds"
        }

    fun registerEvent(key: T) {
        val now = getCurrentTimeMillis()

        val timeMoments = (events[key]?.inc(now))
            ?: TimeMoment(now).also { events.put(key, it) }

        val frequency = timeMoments.calcFrequency(now, perTimeInterval)

        // The current event is counted, so the maxCount-th call within the window fires.
        if (frequency >= maxCount)
            onMaxFrequencyExceeded(key, frequency, getReadableTimeInterval())
    }
}
