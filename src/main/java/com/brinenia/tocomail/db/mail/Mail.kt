/*
 * Concrete mail record on top of BaseMail, built from explicit column values, from a server JSON
 * object, or from a locally composed NewMessage. The factory fills the fields a new message lacks
 * with fixed defaults, then copies list visibility and derived info onto the result.
 */
package com.brinenia.tocomail.db.mail

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.brinenia.core.android.data.fields.Field
import com.brinenia.core.android.data.fields.value
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.SrvType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.localstore.NewMessage
import org.json.JSONException
import org.json.JSONObject

class Mail : BaseMail {
    constructor(
    @NonNull msgId: String,
    @NonNull userId: String,
    @NonNull fromSrvId: String,
    toSrvIds: String?,
    @Nullable received: Long?,
    @NonNull created: Long,
    @NonNull subject: String,
    @Nullable preview: String?,
    hasAttaches: Boolean, attachsNum: Int,
    seen: Boolean,
    seenByAdmin: Boolean,
    @NonNull folder: String,
    messenger: Boolean,
    @NonNull messageListType: MessageListType,
    @NonNull srvType: String,
    profanity: Boolean, @Nullable spam: Boolean?,
    @Nullable threadId: String?,
    threadTotal: Int,
    indexInResponse: Int

    ) : super(
        msgId, userId, fromSrvId, toSrvIds, received, created, subject,
        preview, hasAttaches, attachsNum, seen, seenByAdmin, folder,
        messenger, messageListType, srvType,
        profanity, spam, threadId, threadTotal, indexInResponse
    )

    // Ctor
    @Throws(JSONException::class)
    constructor(
        json: JSONObject,
        messageListType: MessageListType
    ) : super(json, messageListType)

    companion object {
        // The message date serves as both the received and created time.
        fun create(newMsg: NewMessage, folder: Folder): Mail {
            val dateAsLong = newMsg.dateAsLong
            // Fixed values here: seen true, seenByAdmin false, server type T, profanity and spam
            // false, indexInResponse 1; a null subject becomes an empty string.
            return Mail(
                newMsg.msgId.value, newMsg.userId.value,
                newMsg.fromFull.value,
                newMsg.toSrvIds.value(),
                dateAsLong,
                dateAsLong, newMsg.subject ?: "", newMsg.previewTextOnly,
                newMsg.hasAttachments(), newMsg.attachsNum, true, false, folder.name,
                newMsg.isMessenger,
                newMsg.messageListType,
                SrvType.T.name, false, false,
                newMsg.threadId.value(),
                newMsg.threadTotal, 1
            ).apply {
                // Set after construction because neither constructor takes these fields.
                showAtList = newMsg.showAtList
                mailInfo = MailInfo.from(newMsg)
            }
        }
    }

}
