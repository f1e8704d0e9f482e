/*
 * Exposes the child-thread DAO's base insert as a callable; messages pass through unchanged.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadChildDao

class MailThreadChildInserter(private val dao: MailThreadChildDao) {

    suspend operator fun invoke(messages: List<BaseMail>) = dao.insertBase(messages)
}
