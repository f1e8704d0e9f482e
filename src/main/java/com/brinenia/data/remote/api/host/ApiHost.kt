/*
 * Describes one backend: its identity, domain, request headers, URLs and the host to switch to
 * next.
 */
package com.brinenia.data.remote.api.host

import android.content.Context

abstract class ApiHost {

    abstract val api: Api
    abstract val domain: String
    abstract val host: String

    abstract val origin: String
    abstract val referer: String

    /**
     * Ignores this instance's own baseUrl and returns the base URL of the host stored in
     * preferences, refreshing ApiConstants.currentHost as a side effect.
     */
    open fun getBaseUrl(context: Context): String {
        return ApiConstants.getCurrentHost(context).baseUrl
    }

    internal abstract val baseUrl: String

    abstract val privacyUrl: String
    abstract val termsOfServiceUrl: String
    abstract val tocomailWebUrl: String

    abstract val userEmailPostfix: String

    abstract val readableName: String

    abstract val nextHostForSwitch: ApiHost
}
