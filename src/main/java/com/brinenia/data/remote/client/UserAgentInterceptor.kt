package com.brinenia.data.remote.client

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app's User-Agent header with every request. */
class UserAgentInterceptor(private val userAgent: UserAgentConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent.buildHeader()).build())
}
