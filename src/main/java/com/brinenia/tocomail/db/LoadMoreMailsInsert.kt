/*
 * Writes a batch of mails through MailDao.baseInsert and returns whatever that call returns.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailDao

class LoadMoreMailsInsert(private val dao: MailDao) {
    suspend operator fun invoke(list: List<BaseMail>) = dao.baseInsert(list)
}
