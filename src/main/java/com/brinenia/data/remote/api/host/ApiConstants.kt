/*
 * Holds the process-wide current API host and the storage host. getCurrentHost reads ApiPrefs,
 * builds a ProdHost (with any custom base URL) or a DevHost, and caches it in currentHost. Until
 * that first call, currentHost is a plain ProdHost.
 */
package com.brinenia.data.remote.api.host

import android.content.Context

object ApiConstants {

    @JvmStatic
    var currentHost: ApiHost = ProdHost()
        private set

    @JvmStatic
    val storageHost: ApiHost = StorageHost()


    internal fun getCurrentHost(context: Context): ApiHost {
        val prefs = ApiPrefs(context)
        val api = prefs.currentApiHost

        val newCurrentHost = when (api) {
            Api.PROD -> ProdHost(prefs.customBaseUrl)
            Api.DEV -> DevHost()
        }

        currentHost = newCurrentHost
        return currentHost
    }

    fun switchToHost(context: Context, newHost: ApiHost) {
        // Only the preference is written, so currentHost and URLs already built keep the old host
        // until getCurrentHost runs again.
        ApiPrefs(context).setCurrentApiHost(newHost.api)
    }

    const val LOAD_THREAD_FIRST_SIZE = 100
    const val LOAD_THREAD_MORE_SIZE = 100
}
