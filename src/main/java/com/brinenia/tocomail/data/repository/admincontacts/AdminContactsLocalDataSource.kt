/*
 * Declares the on-device side of admin contact management: reading the contact list, replacing the
 * white and black lists together, finding, adding, editing and deleting single contacts, and
 * refreshing or removing list adapters.
 */
package com.brinenia.tocomail.data.repository.admincontacts

import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactBlack
import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter

interface AdminContactsLocalDataSource {
    fun getContactList(): List<Contact>

    @Deprecated("ContactFamilyStore will be deleted")
    fun asStore(): ContactFamilyStore

    /**
     * Both lists come in one suspending call, so callers pass whitelist and blacklist together.
     */
    suspend fun setContactsLists(whiteList: List<Contact>, blackList: List<ContactBlack>)

    fun findContactByLogin(login: Login): Contact?

    @Deprecated("ContactFamilyStore will be deleted")
    fun flush()

    fun updateAdapters()

    fun addContact(newContact: Contact)

    fun editContact(contact: Contact, changedContactData: Contact.ContactData)

    fun deleteContactByLogin(login: Login): Boolean

    fun removeAdapter(adapter: IListAdapter)
}
