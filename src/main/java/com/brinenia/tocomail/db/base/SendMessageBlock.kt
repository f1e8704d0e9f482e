/*
 * Stores a new message locally and then tries to send queued outgoing mail. Its mail info,
 * attachments, thread child and mail row are written in one Room transaction under the local
 * outgoing folder. A web update starts only when sending reports success.
 */
package com.brinenia.tocomail.db.base

import androidx.room.withTransaction

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.Folder
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.db.mail.MailThreadChild
import com.brinenia.tocomail.localstore.NewMessage

@Suppress("DEPRECATION")
internal class SendMessageBlock(
        private val model: BaseViewModel,
        private val newMsg: NewMessage
) {
    suspend operator fun invoke() {
        newMsg.mailInfo.apply {
            // Attachments are mapped before the transaction opens, so only database writes run
            // inside it.
            val attachmentEntities = attachments.map { model.attachmentEntityMapper.toEntity(it) }
            Logger.d("testSending") {"upsert(${newMsg.subject}) START"}
            model.db.withTransaction {
                model.db.mailInfoDao().upsert(toEntity())
                model.db.attachmentDao().insert(attachmentEntities)
                model.db.childThreadDao().upsert(MailThreadChild.create(newMsg, Folder.local_outgoing))
                model.db.mailDao().insert(arrayOf(Mail.create(newMsg,Folder.local_outgoing)))
            }
            Logger.d("testSending") {"upsert(${newMsg.subject}) FINISH"}
        }
        // The web update gets no third argument and uses the new message's list type.
        if (model.trySendOutgoing())
            model.startWebUpdate(model.scope, newMsg.messageListType, null)
    }
}
