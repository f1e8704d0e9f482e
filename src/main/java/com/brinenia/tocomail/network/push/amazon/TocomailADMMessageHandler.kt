/*
 * Handles Amazon Device Messaging callbacks in the intent-service-style handler, where the handler
 * itself is the Context. onMessage reads the extras, checks their MD5 checksum and builds a
 * PushInfo. It then either plays the new-email sound while the app is active or posts a system
 * notification, and finally broadcasts a UI update. The registration callbacks hand the
 * registration id to AmazonPushRepositoryImpl to save or delete the push token. Each stage sets
 * the "ADM_onMessage" Crashlytics key to a numbered step label, so a crash report shows how far
 * processing got.
 */
package com.brinenia.tocomail.network.push.amazon

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import com.amazon.device.messaging.ADMMessageHandlerBase
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.push.PushInfo
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.push.repository.AmazonPushRepositoryImpl
import com.brinenia.tocomail.notification.TocoNotificationManagerImpl

/**
 * Both constructors set "MessageHandler" to "ADM Intent Service", while the job-based handler sets
 * "ADM Job", so a crash report shows which handler variant ran.
 */
class TocomailADMMessageHandler : ADMMessageHandlerBase {
    /**
     * Android creates services through a no-argument constructor, so this one passes the class
     * name to the base class.
     */
    constructor() : super(TocomailADMMessageHandler::class.java.name) {
        Logger.addCrashlyticsKey("MessageHandler", "ADM Intent Service")
    }

    /**
     * Lets a caller choose the name passed to the base class; the logging is the same as in the
     * no-argument constructor.
     */
    constructor(className: String) : super(className) {
        Logger.addCrashlyticsKey("MessageHandler", "ADM Intent Service")
    }

    override fun onMessage(intent: Intent) {
        Logger.addCrashlyticsKey("ADM_onMessage", "0. receive")
        Logger.i("TocomailADMMessageHandler:onMessage intent = ${intent.mapToString()}")
        // A message without extras is dropped after the log line above: no sound, notification or
        // broadcast follows.
        intent.extras?.let {
            // A checksum failure is only reported; the message is still processed
            if (!ADMMD5ChecksumCalculator.verifyMD5Checksum(it)) {
                Logger.addCrashlyticsKey("ADM_onMessage", "1. checksum fail")
                AmazonPushRepositoryImpl.notifyErrorStatic("TocomailADMMessageHandler:onMessage MD5 checksum verification failure. Message received with errors")
            }
            // When PushInfo.create returns null, every later step is skipped, including the UI
            // broadcast.
            PushInfo.create(intent)?.let { pushInfo ->
                Logger.addCrashlyticsKey("ADM_onMessage", "2. pushInfo created")
                // The same text goes to the report and to a separate "ADM_Message" key, so the
                // numbered step labels on "ADM_onMessage" do not overwrite it.
                val s = "2. ${pushInfo.toShortString()}"
                // Success milestones travel through the error-reporting call and are marked by the
                // "SuccessNotError:" prefix.
                AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: $s")
                Logger.addCrashlyticsKey("ADM_Message", s)
                // An active app only hears the new-email sound; a system notification is shown
                // only when the app is not active.
                BrineniaApp.isTheAppActive().let {
                    if (it) {
                        Logger.addCrashlyticsKey("ADM_onMessage", "2.5. PUSH without notify")
                        BrineniaApp.getInstance().playSoundNewEmail()
                    } else {
                        Logger.addCrashlyticsKey("ADM_onMessage", "3.1. Notification creation start")
                        try {
                            // The handler itself serves as the Context here, both for the
                            // notification and for looking up NotificationManager.
                            TocoNotificationManagerImpl.showNotification(
                                this,
                                null,
                                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                                pushInfo
                            )
                        } catch (error: RuntimeException) {
                            // Only RuntimeException is caught and reported together with the
                            // exception; any other Throwable leaves onMessage.
                            AmazonPushRepositoryImpl.notifyErrorStatic(
                                "TocoNotificationManagerImpl.showNotification()",
                                error
                            )
                        }
                        // This runs after the try block whether or not showNotification threw.
                        AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: 3.2. Notification created")
                        Logger.addCrashlyticsKey("ADM_onMessage", "3.2. Notification created")

                    }
                }

                // send broadcast message to update the UI
                AmazonPushRepositoryImpl.sendBroadcastUpdateUI(this, pushInfo)
                // The broadcast above is sent on both branches, active or not.
                Logger.addCrashlyticsKey("ADM_onMessage", "4. Broadcast created")
            }
        }
    }

    /**
     * The error text is only logged and reported; the stored push token is left untouched.
     */
    override fun onRegistrationError(string: String) {
        Logger.e("TocomailADMMessageHandler:onRegistrationError $string")
        AmazonPushRepositoryImpl.notifyErrorStatic(string)
    }

    override fun onRegistered(registrationId: String) {
        Logger.i("TocomailADMMessageHandler:onRegistered registrationId = $registrationId")
        AmazonPushRepositoryImpl.notifyErrorStatic("SuccessNotError: registrationId = $registrationId")
        // Stores the new registration id as the push token after reporting it.
        AmazonPushRepositoryImpl.savePushTokenStatic(registrationId)
    }

    override fun onUnregistered(registrationId: String) {
        Logger.i("TocomailADMMessageHandler:onUnregistered")
        // Deletes the token using the id the callback supplies.
        AmazonPushRepositoryImpl.deletePushTokenStatic(registrationId)
    }
}
