package com.brinenia.core.android.utils

import android.util.LruCache

public object UniqueJobs {
    /**
     * Holds at most 20 jobs; evicted jobs are dropped without being cancelled.
     */
    private val jobs: LruCache<Int, CancelableJob> = LruCache(20)

    // Cancels the job previously stored under the same hash before replacing it
    @JvmStatic
    public fun setJob(hash: Int, job: CancelableJob?) {
        jobs[hash].cancel()
        if (job != null) {
            jobs.put(hash, job)
        }
    }
}
