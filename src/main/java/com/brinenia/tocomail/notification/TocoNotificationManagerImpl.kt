/*
 * Builds and posts the app's notifications: a push message becomes a big-text notification that
 * opens the authenticator screen, and a sound player gets an ongoing notification on a silent
 * audio channel. Both paths go through the private buildNotification extension, which first
 * recreates the channels when it is given a manager instance, then decodes the large icon and
 * fills a NotificationCompat builder. Channel setup only runs on API 26 and above. The system
 * notification manager is fetched lazily once, and every use is null-guarded, so a missing manager
 * turns posting and cancelling into no-ops.
 */
package com.brinenia.tocomail.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.brinenia.core.android.App
import com.brinenia.core.android.extensions.getNotificationManager
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.logging.d
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.data.push.PushInfo
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager
import com.brinenia.tocomail.R
import com.brinenia.tocomail.ui.AuthenticatorActivity
import javax.inject.Inject

class TocoNotificationManagerImpl @Inject constructor(private val app: App) : TocoNotificationManager {

    private val context by lazyUnsync { app.applicationContext }
    /**
     * Nullable result; every caller goes through ?. or ?.let, so a null manager silently skips the
     * work.
     */
    private val notificationManager by lazyUnsync { context.getNotificationManager() }

    /**
     * Posts nothing itself: the caller must show the returned notification, which uses the audio
     * channel and the player icons.
     */
    override fun createSoundPlayerNotification(contentIntent: PendingIntent): Notification {
        return context
            .buildNotification(
                tocoNotificationManager = this,
                smallIconResId = AUDIO_PLAYER_NOTIFICATION_SMALL_ICON,
                largeIconResId = AUDIO_PLAYER_NOTIFICATION_COLOR_ICON,
                contentText = context.resources.getString(R.string.strNotificationPlay),
                channelId = context.getString(NOTIFICATION_AUDIO_CHANNEL_RESID),
                contentIntent = contentIntent,
                isAutoCancel = true
            ) {
                // Ongoing keeps the user from swiping it away, while auto-cancel still removes it
                // when tapped.
                this.setOngoing(true)
            }
    }

    /**
     * Passes this instance so the companion version recreates the channels before posting.
     */
    override fun showNotification(pushInfo: PushInfo) {
        notificationManager?.let { manager ->
            showNotification(context, this, manager, pushInfo)
        }
    }

    /**
     * Removes every notification this app has posted, including the player one, not only the push
     * notification.
     */
    override fun cancelNotification() {
        Logger.d()
        notificationManager?.cancelAll()
    }

    /**
     * Has the same effect as cancelNotification: everything the app has posted is cleared.
     */
    override fun cancelQuarantineNotification() {
        Logger.d()
        notificationManager?.cancelAll()
    }

    /**
     * Runs before every build that has an instance, so it must tolerate repeats; creating a
     * channel whose id already exists does not add a duplicate.
     */
    override fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes a channel whose id is a literal string, leaving only the two channels named
            // by resource ids below.
            notificationManager?.deleteNotificationChannel("com.brinenia.tocomail")
        }
        createNotificationChannel()
        createAudioServiceChannel()
    }

    private fun createNotificationChannel() {
        // nomes cal crear el canal de notificacions si l'api es >= 26 (Build.VERSION_CODES.O), 26 es Android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.notif_channel_name)
            val channelId = context.getString(NOTIFICATION_CHANNEL_RESID)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Alarm usage plays the chime on the alarm audio stream instead of at notification
            // volume.
            val defaultSoundAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val sounduri =
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.new_email_chime)
            channel.setSound(sounduri, defaultSoundAttrs)
            d("sounduri = $sounduri channelId = $channelId")
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun createAudioServiceChannel() {
        // nomes cal crear el canal de notificacions si l'api es >= 26 (Build.VERSION_CODES.O), 26 es Android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.notif_audio_channel_name)
            val channelId = context.getString(NOTIFICATION_AUDIO_CHANNEL_RESID)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // With a null sound and null attributes, this channel makes no sound.
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The constants are resource ids; the strings they name are looked up through a Context when
     * they are used.
     */
    companion object {
        @StringRes
        private val NOTIFICATION_CHANNEL_RESID = R.string.default_notification_channel_id

        @StringRes
        private val NOTIFICATION_AUDIO_CHANNEL_RESID = R.string.audio_notification_channel_id

        @DrawableRes
        private val NOTIFICATION_COLOR_ICON = R.mipmap.ic_launcher

        @DrawableRes
        private val NOTIFICATION_SMALL_ICON = R.drawable.ic_stat_name

        @DrawableRes
        private val AUDIO_PLAYER_NOTIFICATION_COLOR_ICON = R.drawable.audio_play_notification_icon

        @DrawableRes
        private val AUDIO_PLAYER_NOTIFICATION_SMALL_ICON = R.drawable.audio_attachment

        /**
         * Every push uses this one id, so a new push replaces the previous notification instead of
         * stacking beside it.
         */
        @IdRes
        private val NOTIFICATION_ID = R.id.PUSH_NOTIFICATION_ID

        /**
         * Static so it can be called without an instance; with a null manager argument no channels
         * are created here, so they must already exist.
         */
        fun showNotification(
            context: Context,
            tocoNotificationManager: TocoNotificationManagerImpl?,
            notificationManager: NotificationManager,
            pushInfo: PushInfo
        ) {
            val intent = AuthenticatorActivity.getStartIntent(context)
            // Carries the push data into the launched activity as intent extras.
            pushInfo.saveToIntent(intent)
            // Request code 0 together with FLAG_CANCEL_CURRENT cancels the earlier pending intent,
            // so only the latest push's extras reach the activity.
            val pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            val notification =
                context.buildNotification(
                    tocoNotificationManager = tocoNotificationManager,
                    contentTitle = pushInfo.notificationTitle,
                    contentText = pushInfo.notificationBody,
                    largeIconResId = NOTIFICATION_COLOR_ICON,
                    style = NotificationCompat.BigTextStyle()
                        .setBigContentTitle(pushInfo.notificationTitle)
                        .bigText(pushInfo.notificationBody),
                    contentIntent = pendingIntent
                )

            notificationManager.notify(
                NOTIFICATION_ID,
                notification
            )
        }

        /**
         * The channel defaults to the chime channel; only the player notification passes the audio
         * channel id.
         */
        private fun Context.buildNotification(
            tocoNotificationManager: TocoNotificationManagerImpl? = null,
            @DrawableRes smallIconResId: Int = NOTIFICATION_SMALL_ICON,
            @DrawableRes largeIconResId: Int,
            contentTitle: String? = null,
            contentText: String,
            channelId: String = getString(NOTIFICATION_CHANNEL_RESID),
            contentIntent: PendingIntent,
            isAutoCancel: Boolean = true,
            style: NotificationCompat.Style? = null,
            config: NotificationCompat.Builder.() -> Unit = { }
        ): Notification {
            // On API 26 and above, a notification whose channel id names no existing channel is
            // not shown, so the channels are ensured first.
            tocoNotificationManager?.createNotificationChannels()

            val largeIcon = BitmapFactory.decodeResource(this.resources, largeIconResId)

            return NotificationCompat.Builder(this, channelId)
                .setSmallIcon(smallIconResId)
                .setLargeIcon(largeIcon)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .apply {
                    // Style and title are set only when given; the player notification therefore
                    // carries text alone.
                    style?.let { setStyle(style) }
                    contentTitle?.let { setContentTitle(contentTitle) }
                }
                .setContentText(contentText)
                .apply(config)
                .setContentIntent(contentIntent)
                .setAutoCancel(isAutoCancel)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build()
        }
    }
}
