/*
 * Reads a two-party conversation from the app database by passing the contacts hash and its first
 * and last email addresses to the mail DAO, which returns a Flowable of matching mail.
 */
package com.brinenia.tocomail.data.messaging.local

import com.brinenia.core.android.data.fields.emptyLogin
import com.brinenia.core.android.data.fields.getValue
import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.db.mail.Mail
import io.reactivex.Flowable

class MessagingLocalDataSourceImpl(
    private val db: TocomailDatabase
) : MessagingLocalDataSource {
    override fun getAllMessaging(contactsHash: ContactsHash): Flowable<List<Mail>> =
        db.mailDao()
            .getAllMessaging(
                contactsHash = contactsHash.hash,
                email1 = contactsHash.emails.asList().firstOrNull().getValue() ?: emptyLogin.value,
                email2 = contactsHash.emails.asList().lastOrNull().getValue() ?: emptyLogin.value
            )
}
