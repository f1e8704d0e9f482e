/*
 * Wraps a coroutine Semaphore so a stuck permit is freed: when tryAcquire finds none left and no
 * attempt came within the timeout, it releases one first.
 */
package com.brinenia.core.android.coroutines

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.sync.Semaphore

class SemaphoreTimeouted(
    private val permits: Int = 1,
    private val timeout: Long = 5,
    private val unit: TimeUnit = TimeUnit.SECONDS,
    private val semaphore: Semaphore = Semaphore(permits)
) : Semaphore {
    private var lastTime: Long = Long.MIN_VALUE
    override val availablePermits: Int get() = semaphore.availablePermits

    override suspend fun acquire(): Unit = throw NotImplementedError("Use tryAcquire() instead.")

    override fun tryAcquire(): Boolean {
        val milis = unit.toMillis(timeout)
        if (semaphore.availablePermits == 0) {
            // lastTime is reset by every attempt, even failed ones: with 5 s, a hold at 0 and a
            // retry at 3 fails, and a retry at 9 succeeds.
            if (lastTime + milis < System.currentTimeMillis()) {
                semaphore.release()
            }
        }
        lastTime = System.currentTimeMillis()
        return semaphore.tryAcquire()
    }

    override fun release() {
        // Releases beyond the initial permit count are ignored.
        if (semaphore.availablePermits < permits) semaphore.release()
    }
}
