/*
 * Declares how stored mail for one contacts hash is read locally, as a Flowable stream.
 */
package com.brinenia.tocomail.data.messaging.local

import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.db.mail.Mail
import io.reactivex.Flowable

interface MessagingLocalDataSource {
    fun getAllMessaging(contactsHash: ContactsHash): Flowable<List<Mail>>
}
