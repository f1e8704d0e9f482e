package com.brinenia.tocomail.logging

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * OkHttp interceptor that logs requests and responses at the chosen level.
 */
interface LoggingInterceptor : Interceptor {
    fun setLevel(level: HttpLoggingInterceptor.Level)
}
