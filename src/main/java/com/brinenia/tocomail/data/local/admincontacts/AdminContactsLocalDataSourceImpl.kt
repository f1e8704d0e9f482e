/*
 * Wraps the contact store for the parent login and exposes reads, additions, edits and deletions
 * of contacts through it. The store is fetched and cast once, when the class is built. Writes put
 * the contact into the store's mContacts map while holding that map's lock, then update the
 * blacklist state or mark the store edited. Persisting happens only in flush, which cancels any
 * pending job and schedules a new delayed write of the store.
 */
package com.brinenia.tocomail.data.local.admincontacts

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.utils.CancelableJob
import com.brinenia.core.android.utils.cancel
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactBlack
import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore
import com.brinenia.tocoboxcommon.localstore.setContactsLists
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsLocalDataSource
import com.brinenia.tocomail.localstore.ContactFamilyData
import com.brinenia.tocomail.localstore.MyStoreFactory
import com.brinenia.tocomail.localstore2.AuthManager

import javax.inject.Inject

class AdminContactsLocalDataSourceImpl @Inject constructor(authManager: AuthManager) : AdminContactsLocalDataSource {
    /**
     * The store is bound to whatever parentLogin is at injection time. If the factory returns
     * anything other than a ContactFamilyStore, the cast throws ClassCastException during
     * construction.
     */
    private var contactStore: ContactFamilyStore =
        MyStoreFactory.getContactFamilyStoreInstance(
            BrineniaApp.getStaticApplicationContext(),
            authManager.parentLogin
        ) as ContactFamilyStore

    override suspend fun setContactsLists(
        whiteList: List<Contact>,
        blackList: List<ContactBlack>
    ) {
        contactStore.setContactsLists(whiteList, blackList)
    }

    override fun getContactList(): List<Contact> {
        return contactStore.contactList
    }

    override fun addContact(newContact: Contact) {
        // Keyed by login, so adding a contact whose login already exists replaces the old entry
        // instead of duplicating it.
        synchronized(contactStore.mContacts) { contactStore.mContacts[newContact.login] = newContact }
        // Runs outside the lock and passes the contact's own isBlacklisted flag, so the store's
        // blacklist follows the contact as added.
        contactStore.setBlackListed(newContact, newContact.isBlacklisted)
    }

    override fun editContact(
        contact: Contact,
        changedContactData: Contact.ContactData
    ) {
        contact.name = changedContactData.contactName
        // Only ContactFamilyData carries whitelist, blacklist and visibility fields; any other
        // ContactData changes just the name.
        if (changedContactData is ContactFamilyData) {
            contact.isWhitelisted = changedContactData.isWhitelisted
            // setBlackListed runs only when the flag actually changes, while the whitelist flag
            // and visibility are reassigned every time.
            if (changedContactData.isBlacklisted != contact.isBlacklisted) {
                contact.isBlacklisted = changedContactData.isBlacklisted
                contactStore.setBlackListed(contact, changedContactData.isBlacklisted)
            }

            contact.setVisibleTo(changedContactData.visibleToUsers, changedContactData.isVisibleToAll)
        }
        // Stores the mutated contact again under its login, which adds a new entry if that login
        // was not yet a key.
        synchronized(contactStore.mContacts) { contactStore.mContacts[contact.login] = contact }
        contactStore.setEdited()
    }

    override fun findContactByLogin(login: Login): Contact? {
        // Returns null both when no contact matches and when the match is not a Contact.
        return contactStore.findContactByLogin(login) as? Contact
    }

    override fun deleteContactByLogin(login: Login): Boolean {
        return contactStore.deleteContactByLogin(login)
    }

    override fun updateAdapters() {
        contactStore.updateAdapters()
    }

    override fun removeAdapter(adapter: IListAdapter) {
        contactStore.removeAdapter(adapter)
    }

    /**
     * Keeps the pending delayed write so the next flush call can cancel it.
     */
    private var flushJob: CancelableJob? = null
    override fun asStore() = contactStore

    override fun flush() {
        flushJob.cancel()
        // Example: flush calls at 0 ms and 1000 ms cancel the first job, leaving only the one
        // scheduled by waitAndDo(2000) from the second call.
        flushJob = CancelableJob().waitAndDo(2000) {
            contactStore.flush(BrineniaApp.getStaticApplicationContext())
        }
    }
}
