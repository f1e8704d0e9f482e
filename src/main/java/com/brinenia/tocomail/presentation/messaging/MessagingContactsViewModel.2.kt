package com.brinenia.tocomail.presentation.messaging

import com.brinenia.core.android.coroutines.SemaphoreTimeouted

/**
 * File-level, so every use in this file shares one instance for the whole process.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
private val loadOtherPreviewSemaphore = SemaphoreTimeouted()
