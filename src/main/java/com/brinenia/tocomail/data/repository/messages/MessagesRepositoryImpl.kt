package com.brinenia.tocomail.data.repository.messages

import com.brinenia.core.android.coroutines.SemaphoreTimeouted

/**
 * This is top-level, so every repository instance in the process shares one semaphore.
 */
private val loadPreviewSemaphore = SemaphoreTimeouted()
