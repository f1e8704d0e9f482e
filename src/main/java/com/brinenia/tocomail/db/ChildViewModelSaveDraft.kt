/*
 * Saves a draft on the server and then mirrors it locally under the drafts folder. The server's
 * returned ids replace the draft's message and thread ids. Mail info, attachments, the thread
 * child and the mail row are then written, and the MIME is cached. Finally the callback fires on
 * the main thread.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.db.mail.MailInfo
import com.brinenia.tocomail.db.mail.MailThreadChild
import com.brinenia.tocomail.localstore.CallbackDraftSaved
import com.brinenia.tocomail.localstore.NewMessage
import java.util.Date
import javax.mail.internet.MimeMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChildViewModel.storeDraft(
    newMsg: NewMessage,
    callback: CallbackDraftSaved,
) {
    newMsg.date = Date()
    val mimeMessage: MimeMessage = newMsg.messageMIME
    Logger.d("save draft: ${newMsg.bodyText} / ${mimeMessage.contentType}")
    val result = messagesRepository.saveDraft_Legacy(newMsg.msgId, mimeMessage)
    Logger.d("SaveDraft ok: ${result.messageId} and ${result.threadId}")
    // The ids must change before the rows below are built, because every row is created from
    // newMsg.
    newMsg.updateMsgId(attachmentsRepository, MsgId.createOrNull(result.messageId))
    newMsg.threadId = MsgId.createOrNull(result.threadId)
    // This throws if mailInfo is missing, after the server save has already succeeded.
    val mailInfo: MailInfo = checkNotNull(newMsg.mailInfo)
    val attachments = mailInfo.attachments.map { attachmentEntityMapper.toEntity(it) }
    db.mailInfoDao().upsert(mailInfo.toEntity())
    db.attachmentDao().insert(attachments)
    Logger.d("testSending_saveDraft") { "saveDraft(${newMsg.subject}) START" }
    db.childThreadDao().upsert(MailThreadChild.create(newMsg, Folder.drafts))
    Logger.d("testSending_saveDraft") { "saveDraft(${newMsg.subject}) FINISH" }
    db.mailDao().insert(arrayOf(Mail.create(newMsg, Folder.drafts)))
    saveToCache(newMsg.messageMIME)
    withContext(Dispatchers.Main) {
        callback.onDraftSaved(MsgId.createOrNull(result.messageId), null)
    }
}
