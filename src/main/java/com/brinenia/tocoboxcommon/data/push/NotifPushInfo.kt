/*
 * Models a push that carries a notification type, a title and a body. The companion create
 * functions build it from a push data map or from Intent extras, and return null when there is no
 * type key. The raw type string is kept as given and parsed on every read, which then selects the
 * message list. saveToIntent writes the extras that create(intent) reads back, so a push can
 * round-trip through an Intent.
 */
package com.brinenia.tocoboxcommon.data.push

import android.content.Intent
import com.brinenia.core.android.extensions.mapToJson
import com.brinenia.core.android.extensions.putAnyway
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ
import com.brinenia.tocoboxcommon.localstore.MessageListType
import org.json.JSONObject

data class NotifPushInfo(
    override val notificationTitle: String,
    override val notificationBody: String,
    val notificationTypeString: String) : PushInfo {

    /**
     * Recomputed on each access; any string that does not match yields Other rather than an error.
     */
    val notificationType: NotificationType
        get() = NotificationType.parse(notificationTypeString)

    /**
     * The when is exhaustive over the enum, so a new NotificationType value will not compile until
     * it is mapped here.
     */
    override val messageListType: MessageListType
        get() = when (notificationType) {
            NotificationType.Quarantine -> MessageListType.Quarantine
            NotificationType.Rejected -> MessageListType.Rejected
            NotificationType.Deleted -> MessageListType.Deleted
            NotificationType.Spam -> MessageListType.Spam
            NotificationType.MessageToParent -> MessageListType.ParentMessaging
            NotificationType.FamilyChat -> MessageListType.SomeMultiChat
            NotificationType.Other -> MessageListType.UNKNOWN
        }

    override fun mapToJson(): JSONObject {
        return try {
            // Title and body go through secureString, so in a public release build the JSON shows
            // only their lengths.
            JSONObject().put(this@NotifPushInfo.classNameQ(), JSONObject().apply {
                putAnyway("notificationTitle", PushInfo.secureString(notificationTitle))
                putAnyway("notificationBody", PushInfo.secureString(notificationBody))
                putAnyway("notificationTypeString", notificationTypeString.mapToJson())
            })
        } catch (e: Exception) {
            // If building the JSON fails, the stack trace is stored under the same class-name key
            // instead of the fields.
            JSONObject().apply {
                putAnyway(this@NotifPushInfo.classNameQ(), Logger.getStackTraceString(e))
            }
        }
    }

    override fun saveToIntent(intent: Intent): Intent {
        intent.putExtra(PUSH_DATA_NOTIFICATION_TITLE_FCM_KEY, notificationTitle)
        intent.putExtra(PUSH_DATA_NOTIFICATION_BODY_FCM_KEY, notificationBody)

        // Stores the parsed enum name, not the raw string. For example "family_chat" is saved as
        // "FamilyChat", which parse still accepts on read-back; an unmatched type is saved as
        // "Other".
        intent.putExtra(PUSH_DATA_NOTIFICATION_TYPE_KEY, notificationType.name)

        return intent
    }

    companion object {
        /**
         * The title is taken from the FCM key, then the ADM key, then the default title. The body
         * falls back the same way, ending in an empty string.
         */
        internal fun create(data: Map<String, String>): PushInfo? {
            val notificationTypeString = data[PUSH_DATA_NOTIFICATION_TYPE_KEY]
            return if (notificationTypeString != null) {
                NotifPushInfo(
                    data[PUSH_DATA_NOTIFICATION_TITLE_FCM_KEY] ?: data[PUSH_DATA_NOTIFICATION_TITLE_ADM_KEY] ?: notificationTitleDefault(),
                    data[PUSH_DATA_NOTIFICATION_BODY_FCM_KEY] ?: data[PUSH_DATA_NOTIFICATION_BODY_ADM_KEY] ?: "",
                    notificationTypeString
                )
            } else {
                null
            }
        }

        /**
         * Uses the same fallbacks as the map variant, reading Intent extras instead. Both a null
         * intent and a missing type extra give null.
         */
        internal fun create(intent: Intent?): PushInfo? {
            val notificationTypeString = intent?.getStringExtra(PUSH_DATA_NOTIFICATION_TYPE_KEY)
            return if (intent != null && notificationTypeString != null) {
                NotifPushInfo(
                    notificationTitle = intent.getStringExtra(PUSH_DATA_NOTIFICATION_TITLE_FCM_KEY)
                        ?: intent.getStringExtra(PUSH_DATA_NOTIFICATION_TITLE_ADM_KEY)
                        ?: notificationTitleDefault(),
                    notificationBody = intent.getStringExtra(PUSH_DATA_NOTIFICATION_BODY_FCM_KEY)
                        ?: intent.getStringExtra(PUSH_DATA_NOTIFICATION_BODY_ADM_KEY)
                        ?: "",
                    notificationTypeString = notificationTypeString
                )
            } else {
                null
            }
        }
    }
}
