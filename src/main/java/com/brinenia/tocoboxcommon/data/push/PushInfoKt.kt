/*
 * Holds the key names looked up in push maps and Intent extras, plus the default title builder.
 * PUSH_DATA_BODY_KEY and PUSH_DATA_NOTIFICATION_BODY_ADM_KEY are both "body", so they read the
 * same entry.
 */
@file:JvmName("PushInfoKt")

package com.brinenia.tocoboxcommon.data.push

import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.core.android.data.fields.isNullOrEmpty

const val PUSH_DATA_MSG_ID_KEY = "msgId"
const val PUSH_DATA_USER_ID_KEY = "userId"
const val PUSH_DATA_USER_NAME_KEY = "userName"
const val PUSH_DATA_SUBJECT_KEY = "subject"
const val PUSH_DATA_BODY_KEY = "body"
const val PUSH_DATA_FROM_KEY = "from_"
const val PUSH_DATA_NOTIFICATION_TYPE_KEY = "notificationType"
const val PUSH_DATA_NOTIFICATION_TITLE_FCM_KEY = "gcm.notification.title"
const val PUSH_DATA_NOTIFICATION_BODY_FCM_KEY = "gcm.notification.body"
const val PUSH_DATA_NOTIFICATION_TITLE_ADM_KEY = "title"
const val PUSH_DATA_NOTIFICATION_BODY_ADM_KEY = "body"

/**
 * Gives the fixed generic title when no recipient is passed or it is empty; otherwise it
 * interpolates the recipient's string form.
 */
internal fun notificationTitleDefault(toUserName: NamesLogins? = null) =
    if (toUserName.isNullOrEmpty()) "Tocomail Message" else "Message for $toUserName"
