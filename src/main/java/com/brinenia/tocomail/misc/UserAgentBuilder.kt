/*
 * Collects the fields of a UserAgentConfig from fixed app and platform names, device information,
 * the subscription store type and the stored app instance id. Each buildConfig call reruns every
 * helper, while androidInfo is created once per builder from the application context.
 */
package com.brinenia.tocomail.misc

import com.brinenia.core.android.App
import com.brinenia.core.android.debugtools.AndroidInfo
import com.brinenia.data.remote.client.UserAgentConfig
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.SubscribeStoreType
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import javax.inject.Inject

class UserAgentBuilder @Inject constructor(
    private val app: App,
    private val subscribeStoreTypeProvider: SubscribeStoreTypeProvider,
    private val prefs: PermanentPreferences,
) {

    private val androidInfo = AndroidInfo(app.applicationContext)

    fun buildConfig(): UserAgentConfig {
        return UserAgentConfig(
            applicationName = APP_NAME,
            platform = PLATFORM,
            device = buildDeviceName(),
            branch = buildBranchName(),
            version = buildAppVersion(),
            instId = prefs.getAppInstanceId()
        )
    }

    /**
     * Each run of characters outside ASCII letters and digits becomes one underscore, so "Pixel 7
     * Pro" gives "Pixel_7_Pro" and "A-B  C" gives "A_B_C".
     */
    private fun buildDeviceName(): String = androidInfo.deviceName.replace(
            "[^a-zA-Z0-9]+".toRegex(),
            "_"
        )

    private fun buildAppVersion(): String = androidInfo.appVersion

    /**
     * Amazon maps to "amazon"; every other store type, including any added later, falls back to
     * "default".
     */
    private fun buildBranchName(): String = subscribeStoreTypeProvider.getStoreType().let { subscribeStoreType ->
            when (subscribeStoreType) {
                SubscribeStoreType.Amazon -> "amazon"
                else -> "default"
            }
        }

    companion object {
        private const val APP_NAME = "tocomail"
        private const val PLATFORM = "android"
    }
}
