/*
 * Converts a Firebase RemoteMessage and its Notification into JSON so they can be rendered as
 * strings. Each JSON mapper builds an inner object of fields and stores it under the single key
 * returned by classNameQ(). The message mapper nests the notification mapper's output under
 * "notification". Both mappers take nullable receivers and read every field through safe calls.
 * Any Exception raised while building is caught and replaced by an object holding a stack trace
 * string under the same key.
 */
package com.brinenia.tocomail.network.push.firebase

import com.brinenia.core.android.extensions.mapToJson
import com.brinenia.core.android.extensions.putAnyway
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ
import org.json.JSONObject

/**
 * Needs a non-null message; it delegates to the nullable mapper and serializes the result with
 * JSONObject.toString().
 */
fun com.google.firebase.messaging.RemoteMessage.mapToString(): String {
    return mapRemoteMessageToJson().toString()
}

fun com.google.firebase.messaging.RemoteMessage?.mapRemoteMessageToJson(): JSONObject {
    return try {
        // The outer object holds exactly one entry, so the message fields sit one level down under
        // the classNameQ() key.
        JSONObject().put(
            classNameQ(),
            JSONObject().apply {
                putAnyway("data", this@mapRemoteMessageToJson?.data?.mapToJson())
                // The safe call skips the notification mapper when there is no notification, so
                // putAnyway receives null here rather than an empty wrapped object.
                putAnyway("notification", this@mapRemoteMessageToJson?.notification?.mapNotificationToJson())
                putAnyway("from", this@mapRemoteMessageToJson?.from?.mapToJson())
                putAnyway("to", this@mapRemoteMessageToJson?.to?.mapToJson())
                putAnyway("collapseKey", this@mapRemoteMessageToJson?.collapseKey?.mapToJson())
                putAnyway("messageId", this@mapRemoteMessageToJson?.messageId?.mapToJson())
                putAnyway("messageType", this@mapRemoteMessageToJson?.messageType?.mapToJson())
                // sentTime, ttl, originalPriority and priority are primitive-valued on
                // RemoteMessage, so these safe calls only yield null when the message itself is
                // null.
                putAnyway("sentTime", this@mapRemoteMessageToJson?.sentTime?.mapToJson())
                putAnyway("ttl", this@mapRemoteMessageToJson?.ttl?.mapToJson())
                putAnyway("originalPriority", this@mapRemoteMessageToJson?.originalPriority?.mapToJson())
                putAnyway("priority", this@mapRemoteMessageToJson?.priority?.mapToJson())
            }
        )
    } catch (e: Exception) {
        // Callers never get an Exception from this mapper, though an Error still propagates. The
        // fallback keeps the same top-level key, so only the value changes from an object of
        // fields to a stack trace string.
        JSONObject().putAnyway(classNameQ(), Logger.getStackTraceString(e))
    }
}

/**
 * Same pattern as the message variant: it needs a non-null notification and serializes the
 * nullable mapper's result.
 */
fun com.google.firebase.messaging.RemoteMessage.Notification.mapToString(): String {
    return mapNotificationToJson().toString()
}

fun com.google.firebase.messaging.RemoteMessage.Notification?.mapNotificationToJson(): JSONObject {
    return try {
        JSONObject().put(
            classNameQ(),
            JSONObject().apply {
                putAnyway("title", this@mapNotificationToJson?.title?.mapToJson())
                putAnyway("titleLocalizationKey", this@mapNotificationToJson?.titleLocalizationKey?.mapToJson())
                putAnyway("titleLocalizationArgs", this@mapNotificationToJson?.titleLocalizationArgs?.mapToJson())

                putAnyway("body", this@mapNotificationToJson?.body?.mapToJson())
                putAnyway("bodyLocalizationKey", this@mapNotificationToJson?.bodyLocalizationKey?.mapToJson())
                putAnyway("bodyLocalizationArgs", this@mapNotificationToJson?.bodyLocalizationArgs?.mapToJson())

                putAnyway("icon", this@mapNotificationToJson?.icon?.mapToJson())
                putAnyway("imageUrl", this@mapNotificationToJson?.imageUrl?.mapToJson())
                putAnyway("sound", this@mapNotificationToJson?.sound?.mapToJson())

                putAnyway("tag", this@mapNotificationToJson?.tag?.mapToJson())
                putAnyway("color", this@mapNotificationToJson?.color?.mapToJson())

                putAnyway("clickAction", this@mapNotificationToJson?.clickAction?.mapToJson())
                putAnyway("channelId", this@mapNotificationToJson?.channelId?.mapToJson())
                putAnyway("link", this@mapNotificationToJson?.link?.mapToJson())
                putAnyway("ticker", this@mapNotificationToJson?.ticker?.mapToJson())

                // These five are plain booleans on Notification, so they only become null when the
                // notification itself is null.
                putAnyway("sticky", this@mapNotificationToJson?.sticky?.mapToJson())
                putAnyway("localOnly", this@mapNotificationToJson?.localOnly?.mapToJson())
                putAnyway("defaultSound", this@mapNotificationToJson?.defaultSound?.mapToJson())
                putAnyway("defaultVibrateSettings", this@mapNotificationToJson?.defaultVibrateSettings?.mapToJson())
                putAnyway("defaultLightSettings", this@mapNotificationToJson?.defaultLightSettings?.mapToJson())

                // These four are boxed values on Notification and can be null even when the
                // notification exists.
                putAnyway("notificationPriority", this@mapNotificationToJson?.notificationPriority?.mapToJson())
                putAnyway("visibility", this@mapNotificationToJson?.visibility?.mapToJson())
                putAnyway("notificationCount", this@mapNotificationToJson?.notificationCount?.mapToJson())
                putAnyway("eventTime", this@mapNotificationToJson?.eventTime?.mapToJson())
                putAnyway("lightSettings", this@mapNotificationToJson?.lightSettings?.mapToJson())
                putAnyway("vibrateTimings", this@mapNotificationToJson?.vibrateTimings?.mapToJson())
            }
        )
    } catch (e: Exception) {
        // When this mapper runs nested inside the message mapper, its own catch handles the
        // failure. The message output then still has a "notification" entry, holding this fallback
        // object instead of the fields.
        JSONObject().putAnyway(classNameQ(), Logger.getStackTraceString(e))
    }
}
