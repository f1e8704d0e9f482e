package com.brinenia.tocomail.logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Logs the HTTP traffic through Timber (tag "OkHttp"), so it reaches every planted tree.
 */
class BrineniaLoggingInterceptor : LoggingInterceptor {
    private val interceptor = HttpLoggingInterceptor { message -> Timber.tag(TAG).i(message) }

    override fun setLevel(level: HttpLoggingInterceptor.Level) {
        interceptor.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)

    companion object {
        private const val TAG = "OkHttp"
    }
}
