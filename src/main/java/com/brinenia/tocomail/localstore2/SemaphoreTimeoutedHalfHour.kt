package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.coroutines.SemaphoreTimeouted
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to half an hour for the permit, trying once a second; true when it was taken.
 */
internal suspend fun SemaphoreTimeouted.tryAcquireHalfHour(): Boolean =
    withTimeoutOrNull(TimeUnit.MINUTES.toMillis(30)) {
        while (!tryAcquire()) {
            delay(1000)
        }
        true
    } ?: false
