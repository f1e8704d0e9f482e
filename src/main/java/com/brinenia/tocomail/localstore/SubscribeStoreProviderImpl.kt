/*
 * Keeps one cached SubscribeStore and rebuilds it whenever the parent login reported by
 * AuthManager no longer matches the store's account. Each assignment to the cache pushes the
 * store's subscription flags into AuthManager, or clears them on null. get chooses between
 * creating a store, flushing and recreating it, or reusing it and answering the listener at once.
 * reset drops the cache. The store kind comes from storeTypeProvider: Google gives the Play
 * variant and any other type the Amazon one.
 */
package com.brinenia.tocomail.localstore

import android.content.Context
import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomail.SubscribeStoreType
import com.brinenia.tocomail.SubscribeStoreTypeProvider
import com.brinenia.tocomail.localstore2.AuthManager
import javax.inject.Inject

class SubscribeStoreProviderImpl @Inject constructor(
    private val app: App,
    private val authManager: AuthManager,
    private val storeTypeProvider: SubscribeStoreTypeProvider,
    private val resourcesManager: IResourceManagerMain,
) : SubscribeStoreProvider {

    private val context: Context by lazyUnsync { app.applicationContext }

    /**
     * The custom setter keeps AuthManager in step with the cache, so reset() also clears the
     * subscription info there.
     */
    private var instance: SubscribeStore? = null
        set(value) {
            if (value != null)
                authManager.updateSubscribeInfo(value.isSubscribed, value.isExpirationDateExpired)
            else
                authManager.clearSubscribeInfo()
            field = value
        }

    private val defaultAccount: Login?
        get() = authManager.parentLogin

    override fun get(onFinish: SubscribeStore.AnswerListener?): SubscribeStore {
        Logger.v("begin mDefaultAccount=${if (instance == null) "0" else instance?.defaultAccount} AuthManagerImpl.getParentLogin()=${defaultAccount}")
        if (instance == null) {
            Logger.d("new")
            instance = createSubscribeStore(onFinish)
        } else if (instance?.defaultAccount == null || instance?.defaultAccount != defaultAccount) {
            Logger.d("clear")
            instance?.flush(context)
            instance = createSubscribeStore(onFinish)
        } else {
            Logger.d("exist")
            // Only the reuse branch calls the listener here. In the other branches it is handed to
            // the new store's constructor.
            onFinish?.also {
                instance?.setOnFinish(it)
                it.onOk(instance)
            }
        }
        return checkNotNull(instance)
    }

    override fun get(): SubscribeStore {
        return get(null)
    }

    override fun reset() {
        instance = null
    }

    private fun createSubscribeStore(onFinish: SubscribeStore.AnswerListener?): SubscribeStore {
        return when(val storeType = storeTypeProvider.getStoreType()) {
            // The `!!` throws when AuthManager has no parent login, so get must not run before one
            // is set.
            SubscribeStoreType.Google -> SubscribeStore_GP   (context, defaultAccount!!, resourcesManager, onFinish)
            else                      -> SubscribeStore_Amazon(context, defaultAccount!!, resourcesManager, onFinish)
        }
    }

}
