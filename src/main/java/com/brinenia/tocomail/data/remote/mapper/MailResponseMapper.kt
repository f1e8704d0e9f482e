/*
 * Builds a local Mail row from one server message response, replacing each missing scalar with a
 * default such as an empty string, zero or false. Thread data comes from the caller's threadId
 * first and the response second, and list-related defaults come from the given MessageListType.
 */
package com.brinenia.tocomail.data.remote.mapper

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.value
import com.brinenia.data.remote.response.MessageResponseEntity
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocomail.db.mail.Mail

import javax.inject.Inject

class MailResponseMapper @Inject constructor() {

    fun map(
        response: MessageResponseEntity,
        threadId: MsgId?,
        messageListType: MessageListType
    ): Mail {
        // Both timestamps are scaled by 1000, so 1700 becomes 1700000. A missing received stays
        // null, while a missing created becomes 0. toSrvIds is flattened into one comma-joined
        // string, so ["a","b"] becomes "a,b". The threadId passed in overrides the response's own
        // thread id. indexInResponse is fixed at 1 on this path.
        return Mail(
            msgId = response.msgId ?: "",
            userId = response.userId ?: "",
            fromSrvId = response.fromSrvId ?: "",
            toSrvIds = response.toSrvIds?.joinToString(",") ?: "",
            received = response.received?.times(1000L),
            created = (response.created?.times(1000L)) ?: 0L,
            subject = response.subject ?: "",
            preview = response.preview,
            hasAttaches = response.hasAttaches ?: false,
            attachsNum = response.attachsNum ?: 0,
            seen = response.seen ?: false,
            seenByAdmin = response.seenByAdmin ?: false,
            folder = response.folder ?: "",
            messenger = response.messenger ?: messageListType.isMessaging,
            messageListType = messageListType,
            srvType = response.srvType ?: "",
            profanity = response.profanity ?: false,
            spam = response.spam,
            threadId = threadId?.value ?: response.thread?.id,
            threadTotal = response.thread?.total
                ?: DinamicDimensions.THREAD_TOTAL_DEFAULT,
            indexInResponse = 1
        )
    }

}
