/*
 * Room entity stored in the spam-threads table, carrying the same columns as MailThread. The field
 * constructor forwards every value to MailThread and is the one Room uses for rows. The JSON
 * constructor is marked @Ignore so Room skips it, and it always tags the parsed thread with
 * MessageListType.Spam.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Entity
import androidx.room.Ignore
import com.brinenia.tocoboxcommon.localstore.MessageListType
import org.json.JSONException
import org.json.JSONObject

@Entity(
        tableName = MailThreadSpamDao.TABLE
)
class MailThreadSpam : MailThread {

    constructor(
        msgId: String,
        userId: String,
        fromSrvId: String,
        toSrvIds: String,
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
    ) : super(
        msgId, userId, fromSrvId, toSrvIds, received, created, subject, preview, hasAttaches, attachsNum, seen,
        seenByAdmin,
        folder, messenger, messageListType, srvType, profanity, spam, threadId, threadTotal, indexInResponse)

    /**
     * Parses through the MailThread JSON constructor and may throw JSONException on malformed
     * input.
     */
    @Ignore
    @Throws(JSONException::class)
    constructor(json: JSONObject) : super(json, MessageListType.Spam)

}
