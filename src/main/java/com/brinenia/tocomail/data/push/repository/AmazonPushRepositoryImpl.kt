/*
 * Registers the app with Amazon Device Messaging, keeps the ADM registration id as the push token
 * in a preference store, and turns local push broadcasts into update work. registration() saves an
 * existing id or starts ADM registration. It then registers a receiver that rebuilds a PushInfo
 * from each matching intent and, on a background coroutine, passes its sender and message list
 * type to the messaging handler and starts a web update. sendBroadcastUpdateUI builds an intent
 * with the same action, category and package, so its broadcasts reach that receiver. The
 * companion's static helpers use the store set in init, so static token saves do nothing until an
 * instance has been constructed.
 */
package com.brinenia.tocomail.data.push.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.amazon.device.messaging.ADM
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.storage.PreferenceStore
import com.brinenia.core.android.data.storage.preferenceStoreBuilder
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.push.DataPushInfo
import com.brinenia.tocoboxcommon.data.push.PushInfo
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.network.push.firebase.MyFirebaseMessagingServiceKt
import com.brinenia.tocomail.utils.MessageReceivePipeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AmazonPushRepositoryImpl(private val context: Context, messageReceivePipeline: MessageReceivePipeline) :
    PushRepository {
    private val prefs = context.preferenceStoreBuilder("amazon_push_token_storage.cfg", 0).build()

    init {
        // The companion keeps whichever store the most recently constructed instance assigned
        // here; savePushTokenStatic writes through it.
        prefsStatic = prefs
    }

    override val tokenPlatform: String = "amazon"
    override val tokenVersion: String? = null
    private var ktHandler: MyFirebaseMessagingServiceKt? = MyFirebaseMessagingServiceKt(messageReceivePipeline)

    /**
     * Reads the value that savePushTokenStatic wrote under TOKEN_KEY, so it returns whatever was
     * last saved, not a fresh ADM query.
     */
    override suspend fun getPushToken() = prefs.getString(TOKEN_KEY)


    override fun savePushToken(pushToken: String) {
        savePushTokenStatic(pushToken)
    }
    fun deletePushToken(pushToken: String) {
        deletePushTokenStatic(pushToken)
    }
    fun notifyError(errorMessage: String) {
        notifyErrorStatic(errorMessage)
    }

    override fun registration() {
        Logger.i("PushRepository initializing: AmazonPushRepository")
        Logger.addCrashlyticsKey("PushRepository", "Amazon")
        val adm = ADM(context)
        // On devices without ADM support, no token is saved and no receiver is registered, so
        // pushes are never routed through this path.
        if (adm.isSupported) {
            val registrationId = adm.registrationId
            // A null id means the device is not registered yet. startRegister is asynchronous, so
            // nothing is saved here and the stored token stays as it was.
            if (registrationId == null) {
                adm.startRegister()
            } else {
                savePushToken(pushToken = registrationId)
            }
            // Each call to registration() registers another receiver, so calling it twice would
            // handle every broadcast twice. The returned receiver is not kept here.
            createBroadcastReceiver(context) { pushInfo ->
                CoroutineScope(Dispatchers.Default + DefaultExceptionHandler()).launch {
                    Logger.addCrashlyticsKey("ADM_Pipeline", "pushInfo(${pushInfo.toShortString()})")
                    val type = pushInfo.messageListType

                    // Only DataPushInfo carries a sender; every other kind of payload is forwarded
                    // with a null sender.
                    val from = when (pushInfo) {
                        is DataPushInfo -> pushInfo.from
                        else -> null
                    }
                    ktHandler?.sendEvent(from, type)
                    BaseViewModel.startWebUpdate(type)
                }
            }

        }
    }

    private fun unregister() {
        val adm = ADM(context)
        if (adm.isSupported && adm.registrationId != null) {
            adm.startUnregister()
        }
    }

    companion object {
        const val JSON_DATA_CONSOLIDATION_KEY: String = "collapse_key"
        private const val INTENT_MSG_ACTION = "com.brinenia.tocomail.admmessenger.ON_MESSAGE"
        private const val INTENT_MSG_CATEGORY = "com.brinenia.tocomail.admmessenger.MSG_CATEGORY"
        private const val TOKEN_KEY = "amazon_push_token"
        private var prefsStatic: PreferenceStore? = null

        @JvmStatic
        fun createBroadcastReceiver(context: Context, onMessageReceived: (PushInfo) -> Unit): BroadcastReceiver {
            Logger.i("AmazonPushRepositoryImpl.createBroadcastReceiver() start")
            val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

                override fun onReceive(context: Context, broadcastIntent: Intent) {
                    Logger.addCrashlyticsKey("ADM_Broadcast", "Broadcast received")

                    val pushInfo = PushInfo.create(broadcastIntent)
                    // Intents that PushInfo.create cannot turn into a payload are ignored, and
                    // onMessageReceived is not called for them.
                    if (pushInfo != null) {
                        val pushInfoStr = pushInfo.toShortString()
                        notifyErrorStatic(errorMessage = "SuccessNotError: pushInfo(${pushInfoStr})")
                        Logger.addCrashlyticsKey("ADM_Broadcast", "pushInfo($pushInfoStr)")
                        Logger.i("BroadcastReceiver got the message: $pushInfo")

                        onMessageReceived(pushInfo)
                    }
                }
            }
            val intentFilter = IntentFilter(INTENT_MSG_ACTION)
            intentFilter.addCategory(INTENT_MSG_CATEGORY)
            // From Android 13, the not-exported flag means only broadcasts from this app, such as
            // those from sendBroadcastUpdateUI, are delivered to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter)
            }
            Logger.i("AmazonPushRepositoryImpl.createBroadcastReceiver() end")
            return broadcastReceiver
        }

        @JvmStatic
        fun unregisterReceiver(context: Context, msgReceiver: BroadcastReceiver) {
            context.unregisterReceiver(msgReceiver)
        }

        fun sendBroadcastUpdateUI(context: Context, pushInfo: PushInfo) {
            val broadcastIntent = Intent()
            broadcastIntent.setAction(INTENT_MSG_ACTION)
            broadcastIntent.addCategory(INTENT_MSG_CATEGORY)
            // Restricting the broadcast to this package keeps the payload inside the app and lets
            // it match the not-exported receiver.
            broadcastIntent.setPackage(context.packageName)
            pushInfo.saveToIntent(broadcastIntent)
            context.sendBroadcast(broadcastIntent)
        }

        fun savePushTokenStatic(pushToken: String) {
            // An error is logged only when the store exists and the write reports failure. If no
            // instance has set prefsStatic, the call yields null and is skipped without logging.
            if (prefsStatic?.putString(TOKEN_KEY, pushToken, false) == false) {
                notifyErrorStatic("Amazon Push Token can't save to preference")
            }
        }

        fun deletePushTokenStatic(pushToken: String) {
            // Only logs the token through the error path; the value stored under TOKEN_KEY is left
            // unchanged.
            notifyErrorStatic("deleteTokenStatic($pushToken)")
        }

        fun notifyErrorStatic(errorMessage: String) {
            // Wrapping the text in a RuntimeException gives Logger.e a throwable with a stack
            // trace; the message itself is passed as null.
            notifyErrorStatic(errorMessage = null, throwable = RuntimeException(errorMessage))
        }
        fun notifyErrorStatic(errorMessage: String?, throwable: Throwable) {
            Logger.e(errorMessage, throwable)
        }
    }
}
