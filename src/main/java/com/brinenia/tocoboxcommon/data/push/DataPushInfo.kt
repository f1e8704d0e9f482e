/*
 * Builds a push-message model from either a raw push data map or an Intent, and writes it back
 * into an Intent or into JSON whose text fields pass through secureString. Both create functions
 * follow the same rules: a missing message id, recipient id or sender yields null, and the title
 * and body each fall back through two keys. Both also percent-escape the pipe and at signs in the
 * id. saveToIntent writes the keys that create(intent) reads, so an instance survives the round
 * trip, and messageListType picks the message list from the subject.
 */
package com.brinenia.tocoboxcommon.data.push

import android.content.Intent
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.extensions.mapToJson
import com.brinenia.core.android.extensions.putAnyway
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.utils.CMCEmailQuoteStripper
import org.json.JSONObject

/**
 * The type Data push info contains all needed info
 * about received message from server by push notifications
 */
data class DataPushInfo(
        override val notificationTitle: String,
        override val notificationBody: String,
        val msgId: MsgId,
        val toUserId: ContactId,
        val toUserName: NamesLogins?,
        val from: NamesLogins,
        val subject: String?,
        val body: String?)
    : PushInfo {

    /**
     * Optional fields are written only when present, so create(intent) reads them back as null.
     * msgId is stored already escaped, and escaping it again leaves it unchanged because the
     * percent sign itself is not replaced.
     */
    override fun saveToIntent(intent: Intent): Intent = intent.apply {
        putExtra(GCM_NOTIFICATION_TITLE, notificationTitle)
        putExtra(GCM_NOTIFICATION_BODY, notificationBody)
        putExtra(MSG_ID, msgId.value)
        putExtra(USER_ID, toUserId.value)
        toUserName?.let { putExtra(USER_NAME, it.value) }
        putExtra(FROM_, from.value)
        subject?.let { putExtra(SUBJECT, it) }
        body?.let { putExtra(BODY, it) }
    }

    override val messageListType: MessageListType
        get() = when {
            // Subjects that CMCEmailQuoteStripper recognises go to SomeMessaging, and every other
            // subject goes to UserMessageList.
            CMCEmailQuoteStripper.containsAllMessagingSubj(subject) -> MessageListType.SomeMessaging
            else -> MessageListType.UserMessageList
        }

    /**
     * Nests all fields under the class name. If any step throws, the result instead maps the class
     * name to the stack trace, so the caller still gets an object.
     */
    override fun mapToJson(): JSONObject =
            try {
                JSONObject().apply {
                    put(this@DataPushInfo.classNameQ(), JSONObject().apply {
                        putAnyway("from", from.mapToJson())

                        putAnyway("msgId", msgId.mapToJson())

                        putAnyway("toUserId", toUserId.mapToJson())

                        putAnyway("toUserName", toUserName.mapToJson())

                        putAnyway("subject", PushInfo.secureString(subject))

                        putAnyway("body", PushInfo.secureString(body))

                        putAnyway("notificationTitle", PushInfo.secureString(notificationTitle))

                        putAnyway("notificationBody", PushInfo.secureString(notificationBody))
                    })
                }
            } catch (e: Exception) {
                JSONObject().putAnyway(classNameQ(), Logger.getStackTraceString(e))
            }

    companion object {

        /**
         * The gcm.notification keys take priority over title and body when both are present, and
         * BODY also serves as the key for the message body field.
         */
        private const val GCM_NOTIFICATION_TITLE = "gcm.notification.title"
        private const val GCM_NOTIFICATION_BODY = "gcm.notification.body"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val MSG_ID = "msgId"
        private const val USER_ID = "userId"
        private const val USER_NAME = "userName"
        private const val FROM_ = "from_"
        private const val SUBJECT = "subject"

        /**
         * Convert raw push data values
         * to object
         */
        internal fun create(data: Map<String, String>): PushInfo? {
            // Without a message id, nothing is built.
            val msgIdRaw = data[MSG_ID] ?: return null

            val toUserName = NamesLogins.createOrNull(data[USER_NAME])

            // A missing title comes from notificationTitleDefault with the recipient name, which
            // may be null, and a missing body becomes an empty string.
            val title = with(data) { this[GCM_NOTIFICATION_TITLE] ?: this[TITLE] } ?: notificationTitleDefault(toUserName)

            val body = with(data) { this[GCM_NOTIFICATION_BODY] ?: this[BODY] } ?: ""

            // If toUserId or from is absent or rejected by createOrNull, the whole function
            // returns null. The id "a|b@c" becomes "a%7Cb%40c".
            return DataPushInfo(
                    notificationTitle = title,
                    notificationBody = body,
                    msgId = MsgId(msgIdRaw.replace("|", "%7C").replace("@", "%40")),
                    toUserId = ContactId.createOrNull(data[USER_ID]) ?: return null,
                    toUserName = toUserName,
                    from = NamesLogins.createOrNull(data[FROM_]) ?: return null,
                    subject = data[SUBJECT],
                    body = data[BODY])
        }

        /**
         * Recreate object from intent
         */
        internal fun create(intent: Intent?): PushInfo? {
            // A null intent, or one without a message id, yields null; the remaining steps mirror
            // create(data).
            val msgIdRaw = intent?.getStringExtra(MSG_ID) ?: return null

            val toUserName = NamesLogins.createOrNull(intent.getStringExtra(USER_NAME))

            val title = with(intent) { getStringExtra(GCM_NOTIFICATION_TITLE) ?: getStringExtra(TITLE) }
                    ?: notificationTitleDefault(toUserName)

            val body = with(intent) { getStringExtra(GCM_NOTIFICATION_BODY) ?: getStringExtra(BODY) } ?: ""

            return DataPushInfo(
                    notificationTitle = title,
                    notificationBody = body,
                    msgId = MsgId(msgIdRaw.replace("|", "%7C").replace("@", "%40")),
                    toUserId = ContactId.createOrNull(intent.getStringExtra(USER_ID)) ?: return null,
                    toUserName = toUserName,
                    from = NamesLogins.createOrNull(intent.getStringExtra(FROM_)) ?: return null,
                    subject = intent.getStringExtra(SUBJECT),
                    body = intent.getStringExtra(BODY))
        }
    }
}
