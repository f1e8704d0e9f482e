/*
 * Declares the network side of admin contact management: suspending calls that fetch the white and
 * black lists, upload an avatar file for a contact, and add, edit or delete a contact.
 */
package com.brinenia.tocomail.data.repository.admincontacts

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactBlack
import java.io.File

interface AdminContactsRemoteDataSource {
    suspend fun updateContactWhiteList(): List<Contact>
    suspend fun updateContactBlackList(): List<ContactBlack>
    suspend fun uploadAvatar(contactId: ContactId, avatarFile: File): String?
    suspend fun addContact(newContact: Contact)
    suspend fun editContact(contact: Contact, changedContactData: Contact.ContactData)
    suspend fun deleteContactAdmin(contact: Contact)
}
