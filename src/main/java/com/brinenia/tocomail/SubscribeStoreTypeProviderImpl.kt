/*
 * Chooses the billing store for subscriptions and records the choice as a Crashlytics key on every
 * call. A fixed default is returned unchanged unless it is Auto. With Auto, the installer package
 * name decides the store.
 */
package com.brinenia.tocomail

import android.content.Context
import com.brinenia.core.android.App
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.lazyUnsync
import javax.inject.Inject

class SubscribeStoreTypeProviderImpl @Inject constructor(private val app: App) : SubscribeStoreTypeProvider {

    override fun getStoreType(): SubscribeStoreType {
        val storeType = getStoreType_()
        Logger.addCrashlyticsKey("SubscribeStoreType", storeType.name)
        return storeType
    }

    private fun getStoreType_(): SubscribeStoreType {
        // IAB_STORE is Google, so the Auto detection below is skipped and Google is returned.
        var subscribeStoreType = IAB_STORE

        if (subscribeStoreType == SubscribeStoreType.Auto) {
            val manager = context.packageManager
            val installer = manager.getInstallerPackageName(context.packageName)
            if (installer != null) {
                Logger.w("getStoreType installerPackageName=$installer")
                // An installer starting with com.amazon, any unrecognised installer, and a null
                // installer all yield Amazon; only com.android.vending yields Google.
                subscribeStoreType = when {
                    installer.startsWith("com.amazon") -> SubscribeStoreType.Amazon
                    "com.android.vending" == installer -> SubscribeStoreType.Google
                    else -> SubscribeStoreType.Amazon
                }
            } else subscribeStoreType = SubscribeStoreType.Amazon
        }
        return subscribeStoreType
    }

    /**
     * The application context is resolved on first use.
     */
    private val context: Context by lazyUnsync { app.applicationContext }

    companion object {
        private val IAB_STORE = SubscribeStoreType.Google
    }
}
