/*
 * Reads and writes the chosen backend and an optional custom base URL in a preference store.
 */
package com.brinenia.data.remote.api.host

import android.content.Context

import com.brinenia.core.android.data.storage.preferenceStoreBuilder

import javax.inject.Inject

class ApiPrefs @Inject constructor(context: Context) {
    private val prefs = context.preferenceStoreBuilder(PREFS_FILENAME, 0).build()

    /**
     * A missing key yields PROD's name, and an unparsable stored value also falls back to PROD
     * through Api.parse.
     */
    val currentApiHost get() = Api.parse(prefs.getString(PREFKEY_API, DEFAULT_API.name))

    /**
     * Only the enum name is stored, for example "DEV".
     */
    fun setCurrentApiHost(newApi: Api) = prefs.putString(PREFKEY_API, newApi.name)

    /** A server that replaces the production hosts, e.g. http://127.0.0.1:8080: the preference, else the system property. */
    val customBaseUrl: String? get() = prefs.getString(PREFKEY_BASE_URL, System.getProperty(PROPERTY_BASE_URL))

    companion object {
        private const val PREFS_FILENAME = "brinenia_api_prefs.cfg"
        private const val PREFKEY_API = "api"
        private const val PREFKEY_BASE_URL = "baseUrl"
        const val PROPERTY_BASE_URL = "tocomail.api.base"

        private val DEFAULT_API = Api.PROD
    }
}
