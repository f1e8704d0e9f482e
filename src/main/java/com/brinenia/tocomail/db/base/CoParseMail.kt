/*
 * Makes sure a mail has its MIME parsed: a mail not yet parsed and not in a local folder gets its
 * MIME from the model and is parsed, validated and wrapped into MailInfo before being saved to the
 * database. Parsing is serialized through a mutex shared on the view model, while download,
 * validation and saving run outside it. The same object is returned, changed or not.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.db.mail.MailInfo
import kotlinx.coroutines.sync.Mutex

/** Парсит MIME письма и сохраняет результат в БД
@return письмо
 */
internal class CoParseMail(private val model: BaseViewModel, private val message: BaseMail) {
    suspend fun run(): BaseMail {
        if (!message.isParsed()) {
            // The check is true when folderEnum is null as well as when it is not local, so a mail
            // with no known folder is still fetched.
            if (message.folderEnum?.isLocal != true) { //папка на сервере
                val contactId = ContactId.createOrNull(message.userId)
                val mime = model.downloadMimeFromServer(message, contactId)
                if (mime != null) {
                    val mutex: Mutex = model.mimeParsingMutex
                    // Unlocking in finally keeps an exception from parsing from leaving the shared
                    // mutex held and blocking every later parse.
                    mutex.lock()
                    try {
                        Logger.d("MailLifeCycle: MIME(${message.msgId}) parsing... mime.fromEmail = ${mime.fromEmail}")
                        mime.parsing(model.attachmentsRepository, MsgId.createOrNull(message.msgId))
                        Logger.d("MailLifeCycle: MIME(${message.msgId}) parsed mime.fromEmail = ${mime.fromEmail}")
                    } finally {
                        mutex.unlock()
                    }
                    mime.checkValid()
                    message.mailInfo = MailInfo.from(message.messageId, mime)

                    model.coSaveToDB(message)
                }
            }
        }
        return message
    }
}
