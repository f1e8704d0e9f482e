/*
 * Contract for building the sound player notification, showing push notifications, cancelling
 * notifications and creating the notification channels.
 */
package com.brinenia.tocoboxcommon.notification

import android.app.Notification
import android.app.PendingIntent
import com.brinenia.tocoboxcommon.data.push.PushInfo

interface TocoNotificationManager {
    fun createSoundPlayerNotification(contentIntent: PendingIntent): Notification

    fun showNotification(pushInfo: PushInfo)

    fun cancelQuarantineNotification()

    fun cancelNotification()

    fun createNotificationChannels()
}
