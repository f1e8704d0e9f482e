/*
 * Unchecked exception thrown by NetworkFrequencyChecker when a URL is requested too often.
 */
package com.brinenia.core.android.debugtools

class NetworkMaxFrequencyExceededException(
    override val message: String
) : RuntimeException()
