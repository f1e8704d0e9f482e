/*
 * Exposes the mail DAO's base insert as a callable; messages pass through unchanged.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailDao

class BaseMailInserter(private val dao: MailDao) {

    suspend operator fun invoke(messages: List<BaseMail>) = dao.baseInsert(messages)
}
