/*
 * Makes registerRequest throw NetworkMaxFrequencyExceededException once the same URL is registered
 * 5 times within 4 seconds when DebugUtils.isDebug() is true, or 50 times otherwise.
 */
package com.brinenia.core.android.debugtools

import kotlin.jvm.JvmStatic

object NetworkFrequencyChecker {

    private val checker = FrequencyChecker<String>(
        maxCount = if (DebugUtils.isDebug()) 5 else 50,
        perTimeInterval = 4 * 1000L
    ) { key, frequency, perTimeUnit ->
        throw NetworkMaxFrequencyExceededException(
            "The network request was called too often ($frequency times per ${perTimeUnit}): $key"
        )
    }

    @JvmStatic
    fun registerRequest(url: String) {
        checker.registerEvent(url)
    }
}
