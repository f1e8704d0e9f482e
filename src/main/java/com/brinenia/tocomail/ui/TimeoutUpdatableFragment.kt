/*
 * Fragment base that keeps refreshing content while resumed, if a subclass returns a positive
 * value from getUpdateTimeout. onResume starts a CancelableJob that runs at once and then every
 * timeout, and onPause cancels it. startWebUpdate records the time of each refresh, and the job
 * checks that time to skip ticks that come too soon.
 */
package com.brinenia.tocomail.ui

import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.CancelableJob
import com.brinenia.core.android.utils.cancel

abstract class TimeoutUpdatableFragment : BrineniaFragment() {
    private var mLastUpdateTime: Long = 0
    private var doUpdate: CancelableJob? = null
    protected open fun getUpdateTimeout(): Long = 0

    private fun isTimeoutUpdatable() = getUpdateTimeout() > 0

    open fun startWebUpdate() {
        mLastUpdateTime = System.currentTimeMillis()
        Logger.link(1, -1)
        Logger.d(this@TimeoutUpdatableFragment.javaClass.simpleName + " UPDATE!!!!!!")
    }

    private fun startAutoUpdate() {
        // Cancels any earlier job, so two refresh loops never run at once.
        doUpdate?.cancel()
        doUpdate = CancelableJob().doNowAndEvery(getUpdateTimeout()) {
            // The job cancels itself once the fragment is detached, loses its activity or its
            // timeout is no longer positive.
            if (!isDetached && isTimeoutUpdatable() && activity != null) {
                // With a 60000 ms timeout, a tick 20000 ms after the last update is skipped, and a
                // tick 31000 ms after it refreshes.
                val d = System.currentTimeMillis() - mLastUpdateTime
                // only refresh when more than half the timeout has passed since the last update
                if (d > getUpdateTimeout()/2) {
                    Logger.i(this@TimeoutUpdatableFragment.javaClass.simpleName + " UPDATE!!! (" + d + ")")
                    startWebUpdate()
                }
            } else it.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        doUpdate?.cancel()
        doUpdate = null
    }

    override fun onResume() {
        super.onResume()
        if (isTimeoutUpdatable()) startAutoUpdate()
    }
}
