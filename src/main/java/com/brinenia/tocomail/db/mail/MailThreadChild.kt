/*
 * Represents a single mail within a thread, built from full field values, from a JSON object, or
 * from a locally composed NewMessage. The two constructors only forward to MailThread. create maps
 * a NewMessage onto the field list, fills the fields the message lacks with fixed values, and then
 * attaches showAtList and a MailInfo built from the same message.
 */
package com.brinenia.tocomail.db.mail

import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.SrvType
import com.brinenia.tocomail.localstore.NewMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import javax.mail.MessagingException

class MailThreadChild : MailThread {

    constructor(
        msgId: String,
        userId: String,
        fromSrvId: String,
        toSrvIds: String?,
        received: Long?,
        created: Long,
        subject: String,
        preview: String?,
        hasAttaches: Boolean,
        attachsNum: Int,
        seen: Boolean,
        seenByAdmin: Boolean,
        folder: String,
        messenger: Boolean,
        messageListType: MessageListType,
        srvType: String,
        profanity: Boolean,
        spam: Boolean?,
        threadId: String?,
        threadTotal: Int,
        indexInResponse: Int
    ) : super(msgId, userId, fromSrvId, toSrvIds, received, created, subject, preview, hasAttaches, attachsNum, seen, seenByAdmin, folder, messenger,
        messageListType, srvType, profanity, spam, threadId, threadTotal, indexInResponse)

    /**
     * A JSONException from parsing passes straight to the caller.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, messageListType: MessageListType) : super(json, messageListType)


    companion object {
        fun create(newMsg: NewMessage, folder: Folder): MailThreadChild {
            // One date value feeds both received and created.
            val date = newMsg.getDateAsLong()
            val arrAtt = JSONArray()
            for (att in newMsg.getAttachments()) {
                // An attachment whose serialization throws IOException or MessagingException is
                // logged as a warning and skipped, so the loop goes on with the remaining
                // attachments.
                try {
                    arrAtt.put(att.saveToJSONObject())
                } catch (e: IOException) {
                    Logger.w(e)
                } catch (e: MessagingException) {
                    Logger.w(e)
                }
            }

            // Fixed values mark the mail as seen, not seen by admin and free of profanity, with
            // spam null, srvType the name of SrvType.T and indexInResponse 1; a null subject
            // becomes an empty string.
            val message = MailThreadChild(
                msgId = newMsg.msgId.value,
                userId = newMsg.userId.value,
                fromSrvId = newMsg.fromFull.value,
                toSrvIds = newMsg.toSrvIds.value(),
                received = date,
                created = date,
                subject = newMsg.subject ?: "",
                preview = newMsg.getPreviewTextOnly(),
                hasAttaches = newMsg.hasAttachments(),
                attachsNum = newMsg.getAttachsNum(),
                seen = true,
                seenByAdmin = false,
                folder = folder.name,
                messenger = newMsg.isMessenger,
                messageListType = newMsg.messageListType,
                srvType = SrvType.T.name,
                profanity = false,
                spam = null,
                threadId = newMsg.threadId.value(),
                threadTotal = newMsg.threadTotal,
                indexInResponse = 1
            ).apply {
                // These are set after construction because neither is a constructor parameter.
                showAtList = newMsg.showAtList
                mailInfo = MailInfo.from(newMsg)
            }

            return message
        }
    }
}
