/*
 * Reads multi-chat mail from the database by contacts hash alone; unlike the two-party source, it
 * passes no email addresses to the DAO.
 */
package com.brinenia.tocomail.data.messaging.local

import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.mail.Mail
import io.reactivex.Flowable

class MultiChatLocalDataSourceImpl(
    private val db: TocomailDatabase
) : MessagingLocalDataSource {
    override fun getAllMessaging(contactsHash: ContactsHash): Flowable<List<Mail>> =
        db.mailDao().getAllMultiChat(contactsHash = contactsHash.hash)
}
