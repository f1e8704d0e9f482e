/*
 * Holds one message's parsed plain-text and HTML bodies plus its attachments, built from either a
 * parsed MIME message or a NewMessage. toEntity copies only the id and the two bodies into
 * MailInfoEntity, so attachments are left out of that entity. toString shortens each body with
 * substringFirstAndTrim(30).
 */
package com.brinenia.tocomail.db.mail

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.extensions.substringFirstAndTrim
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocomail.localstore.NewMessage

data class MailInfo(
        val msgId: String,

        var parsed_bodyText: String? = null,
        var parsed_bodyHtml: String? = null,

        var attachments: List<Attachment>

) {
    //-----------------------------------------------------------------------
    companion object {
        fun from(id: MsgId, mime: MessageMIME): MailInfo {
            // A null attachment list becomes empty, so attachments is never null and toString can
            // always read its size.
            return MailInfo(id.value, mime.textPlain, mime.bodyHtml, mime.attachments ?: emptyList())
        }

        @JvmStatic
        fun from(newMessage: NewMessage): MailInfo {
            // When bodyText is null, both parsed bodies stay null.
            return MailInfo(
                newMessage.msgId.value,
                newMessage.bodyText?.plain,
                newMessage.bodyText?.html,
                newMessage.attachments ?: emptyList()
            )
        }
    }

    //-----------------------------------------------------------------------
    fun toEntity() = MailInfoEntity(
            msgId = msgId,
            parsed_bodyText = parsed_bodyText,
            parsed_bodyHtml = parsed_bodyHtml
    )

    //-----------------------------------------------------------------------
    override fun toString() = javaClass.simpleName + '(' +
            "${parsed_bodyText?.substringFirstAndTrim(30)}, ${parsed_bodyHtml?.substringFirstAndTrim(30)}, " +
            "msgId='$msgId', " +
            "attachments.size=${attachments.size}" +
            ')'
}
