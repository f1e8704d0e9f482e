/*
 * Open BaseMail subtype for a mail thread that adds no state or behaviour of its own. Its two
 * constructors pass either every field, or a JSON object with a list type, straight to BaseMail,
 * so parsing and storage rules come entirely from BaseMail.
 */
package com.brinenia.tocomail.db.mail

import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail
import org.json.JSONException
import org.json.JSONObject

open class MailThread : BaseMail {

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

    @Throws(JSONException::class)
    constructor(json: JSONObject, messageListType: MessageListType) : super(json, messageListType)

}
