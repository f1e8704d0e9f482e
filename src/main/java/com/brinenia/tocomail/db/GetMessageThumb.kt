/*
 * Looks up a message in the mail table, then the child-thread table, and passes a BaseMail preview
 * to the callback on the main dispatcher, or null on a miss. Attachment info that does not match
 * the mail is removed first.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChildViewModel.getMessageThumb(
    messageId: MsgId,
    callback: (BaseMail?) -> Unit
) {
    val fullMail = db.mailDao().getById(messageId.value) ?: db.childThreadDao().getById(messageId.value)
    if (fullMail == null) {
        Logger.w("mail is null. id = $messageId")
        withContext(Dispatchers.Main) {
            callback(null)
        }
        return
    }
    var fullMailWithCheckedInfos: BaseMailWithInfo = fullMail
    // A null info fails this test; only an existing info with zero attachments gets deleted.
    if (fullMail.mail.hasAttaches && (fullMail.info?.attachments?.isEmpty() == true)) {
        // mail has attaches but its info lists none: drop the stored info
        fullMail.info?.mailInfo?.let { db.mailInfoDao().deleteByMsgId(it.msgId) }
        fullMailWithCheckedInfos = fullMail.copy(info = null)

    }
    val mailItemPreview = fullMailWithCheckedInfos.toBaseMail()
    if (mailItemPreview.hasAttaches) {
        val areAttachesPresent =
            mailItemPreview.attachments.isNotEmpty() && mailItemPreview.attachments.all { it.isFileExists }
        if (!areAttachesPresent) {
            // Cleared on the preview only; nothing is deleted here.
            mailItemPreview.mailInfo = null
        }
    }
    withContext(Dispatchers.Main) {
        callback(mailItemPreview)
    }
}
