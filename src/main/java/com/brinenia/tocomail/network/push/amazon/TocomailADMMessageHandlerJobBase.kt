/*
 * Handles Amazon Device Messaging callbacks in the job-based handler, which receives a Context on
 * every call instead of being one. onMessage reads the extras, checks their MD5 checksum and
 * builds a PushInfo. It then plays the new-email sound if the app is active or shows a system
 * notification otherwise, and broadcasts a UI update in either case. The registration callbacks
 * save or delete the push token through AmazonPushRepositoryImpl. Numbered "ADM_onMessage"
 * Crashlytics step labels trace each message's progress.
 */
package com.brinenia.tocomail.network.push.amazon

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.amazon.device.messaging.ADMMessageHandlerJobBase
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.push.PushInfo
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.push.repository.AmazonPushRepositoryImpl
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl

class TocomailADMMessageHandlerJobBase : ADMMessageHandlerJobBase() {
    init {
        // Marks crash reports with "ADM Job", telling them apart from the "ADM Intent Service"
        // handler.
        Logger.addCrashlyticsKey("MessageHandler", "ADM Job")
    }

    /**
     * Every step uses the passed-in context, since this handler is not a Context itself.
     */
    override fun onMessage(context: Context, intent: Intent) {
        Logger.addCrashlyticsKey("ADM_onMessage", "0. receive")
        Logger.i("TocomailADMMessageHandlerJobBase:onMessage intent = ${intent.mapToString()}")

        // Without extras the message is ignored: nothing is reported, shown or broadcast.
        intent.extras?.let {
            // A checksum failure is only reported; the message is still processed
            if (!ADMMD5ChecksumCalculator.verifyMD5Checksum(it)) {
                Logger.addCrashlyticsKey("ADM_onMessage", "1. checksum fail")
                AmazonPushRepositoryImpl.notifyErrorStatic("TocomailADMMessageHandlerJobBase:onMessage MD5 checksum verification failure. Message received with errors")
            }
            // A null PushInfo ends processing here, so no UI broadcast is sent.
            PushInfo.create(intent)?.let { pushInfo ->
                Logger.addCrashlyticsKey("ADM_onMessage", "2. pushInfo created")
                // Kept under "ADM_Message" so the step labels written to "ADM_onMessage" cannot
                // replace it.
                val s = "2. ${pushInfo.toShortString()}"
                // A success milestone, sent through the error-reporting call with the
                // "SuccessNotError:" prefix.
                AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: $s")
                Logger.addCrashlyticsKey("ADM_Message", s)
                // True means the app is active: only the sound plays and no notification is
                // posted.
                BrineniaApp.isTheAppActive().let {
                    if (it) {
                        Logger.addCrashlyticsKey("ADM_onMessage", "2.5. PUSH without notify")
                        BrineniaApp.getInstance().playSoundNewEmail()
                    } else {
                        Logger.addCrashlyticsKey("ADM_onMessage", "3.1. Notification creation start")
                        try {
                            // NotificationManager is looked up from the passed context.
                            TocoNotificationManagerImpl.showNotification(
                                context,
                                null,
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                                pushInfo
                            )
                        } catch (error: RuntimeException) {
                            // A RuntimeException from showNotification is reported with its
                            // exception, and the broadcast still follows.
                            AmazonPushRepositoryImpl.notifyErrorStatic(
                                "TocoNotificationManagerImpl.showNotification()",
                                error
                            )
                        }
                        // Runs after the try block regardless of whether showNotification threw.
                        AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: 3.2. Notification created")
                        Logger.addCrashlyticsKey("ADM_onMessage", "3.2. Notification created")

                    }
                }

                // send broadcast message to update the UI
                AmazonPushRepositoryImpl.sendBroadcastUpdateUI(context, pushInfo)
                Logger.addCrashlyticsKey("ADM_onMessage", "4. Broadcast created")
            }
        }
    }

    /**
     * Only logs and reports the error; the saved token stays as it was.
     */
    override fun onRegistrationError(context: Context, string: String) {
        Logger.e("TocomailADMMessageHandlerJobBase:onRegistrationError $string")
        AmazonPushRepositoryImpl.notifyErrorStatic(string)
    }

    override fun onRegistered(context: Context, registrationId: String) {
        Logger.i("TocomailADMMessageHandlerJobBase:onRegistered registrationId = $registrationId")
        AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: registrationId = $registrationId")
        // Saves the registration id as the push token.
        AmazonPushRepositoryImpl.savePushTokenStatic(registrationId)
    }

    override fun onUnregistered(context: Context, registrationId: String) {
        Logger.i("TocomailADMMessageHandlerJobBase:onUnregistered")
        // Removes the token for the id supplied by the callback.
        AmazonPushRepositoryImpl.deletePushTokenStatic(registrationId)
    }
}
