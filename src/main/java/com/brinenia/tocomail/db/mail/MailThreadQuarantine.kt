/*
 * Room entity for the quarantine thread list, stored in the table named by
 * MailThreadQuarantineDao.TABLE. It adds no fields; MailThread supplies every column and the JSON
 * parsing, and this class sets the table and the JSON list type.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Entity
import com.brinenia.tocoboxcommon.localstore.MessageListType
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = MailThreadQuarantineDao.TABLE)
class MailThreadQuarantine: MailThread {
    /**
     * messageListType is stored as given, so a caller can save a type other than Quarantine.
     */
    constructor(
        msgId: String, userId: String, fromSrvId: String, toSrvIds: String, received: Long?, created: Long,
        subject: String, preview: String?, hasAttaches: Boolean, attachsNum: Int, seen: Boolean, seenByAdmin: Boolean,
        folder: String, messenger: Boolean, messageListType: MessageListType, srvType: String, profanity: Boolean,
        spam: Boolean?, threadId: String?, threadTotal: Int, indexInResponse: Int
    ) :
            super(msgId, userId, fromSrvId, toSrvIds, received, created, subject, preview, hasAttaches, attachsNum,
                seen, seenByAdmin, folder, messenger, messageListType, srvType, profanity, spam, threadId, threadTotal, indexInResponse)

    /**
     * JSON input is always marked MessageListType.Quarantine, and parse failures surface as
     * JSONException.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : super(json, MessageListType.Quarantine)
}
