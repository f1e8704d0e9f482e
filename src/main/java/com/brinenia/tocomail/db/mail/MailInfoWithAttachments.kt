/*
 * Room relation pairing a MailInfo row with every cached attachment whose mail_msg_id equals its
 * msgId, and turning that pair into a MailInfo model.
 */
package com.brinenia.tocomail.db.mail

import androidx.room.Embedded
import androidx.room.Relation
import com.brinenia.core.android.App
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper

data class MailInfoWithAttachments(
    @Embedded val mailInfo: MailInfoEntity ,
    @Relation(
        parentColumn = "msgId",
        entityColumn = "mail_msg_id"
    ) val attachments: List<AttachmentCachedEntity>
) {
    fun toMailInfo(): MailInfo {
        val attachments = attachments.map {
            // A new mapper is built for each attachment from the app singleton cast to App.
            AttachmentEntityMapper(TheApp.getInstance() as App).map(it)
        }
        return MailInfo(
            mailInfo.msgId, mailInfo.parsed_bodyText, mailInfo.parsed_bodyHtml, attachments)
    }
}
