/*
 * Pairs a Status with a throwable that is kept only for server API errors; the three shared
 * constants carry no throwable.
 */
package com.brinenia.tocomail.data.repository

import com.brinenia.core.android.exception.Failure

data class NetworkState private constructor(
        val status: Status,
        private val throwable: Throwable? = null
) {

    fun toThrowable() = throwable
    companion object {
        val SUCCESS = NetworkState(status = Status.SUCCESS)
        val LOADING = NetworkState(status = Status.RUNNING)
        val FAILED = NetworkState(status = Status.FAILED)

        /**
         * Any other throwable becomes the shared FAILED, so toThrowable() then returns null.
         */
        fun error(throwable: Throwable): NetworkState {
            return if (throwable is Failure.ServerApiError)
                NetworkState(Status.FAILED, throwable) else FAILED
        }
    }
}
