/*
 * Talks to the contact-administration server to fetch the white and black lists, create, edit and
 * delete contacts, and upload avatars. Each request builds a new BrineniaQuery, runs doConnection
 * on the IO dispatcher and, on any status other than OK, throws the response converted to a
 * throwable, sometimes with a specific message resource. Blacklist membership is a separate
 * request from the contact record, so add, edit and delete chain several requests in a fixed
 * order. A failure in any step throws and skips the later ones, but earlier steps stay applied on
 * the server. The class holds no state between calls.
 */
package com.brinenia.tocomail.data.remote.admincontacts

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.Contact
import com.brinenia.tocoboxcommon.localstore.ContactBlack
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRemoteDataSource
import com.brinenia.tocomail.localstore.ContactFamilyData
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomailmain.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdminContactsRemoteDataSourceImpl @Inject constructor() : AdminContactsRemoteDataSource {

    /**
     * A non-OK status throws before any parsing. On OK, each element of the JSON array becomes one
     * Contact in server order, so an empty array yields an empty list.
     */
    override suspend fun updateContactWhiteList(): List<Contact> = withContext(Dispatchers.IO) {
        val contacts = mutableListOf<Contact>()
        val response = BrineniaQuery().getContactFamilyList().doConnection()
        Logger.i("AdminContactsViewModel updateContactList() response.status = ${response.status}")
        if (response.status != HttpStatus.SC_OK) {
            throw response.toThrowable()
        }
        Logger.i("UpdateFromNetwork ok")
        val jsonArr = response.jsonArray
        val len = jsonArr.length()
        for (j in 0 until len) {
            val obj = jsonArr.getJSONObject(j)
            contacts.add(Contact.loadFromJSONObject(obj))
        }

        contacts
    }

    /**
     * Parses the same way as the whitelist. Here the OK branch comes first and the else branch
     * throws.
     */
    override suspend fun updateContactBlackList(): List<ContactBlack> = withContext(Dispatchers.IO) {
        val contactsBlack = mutableListOf<ContactBlack>()
        val response = BrineniaQuery().getContactFamilyBlackList().doConnection()
        if (response.status == HttpStatus.SC_OK) {
            Logger.i("UpdateFromNetwork getContactFamilyBlackList ok")
            val jsonArr = response.jsonArray
            val len = jsonArr.length()
            for (j in 0 until len) {
                val obj = jsonArr.getJSONObject(j)
                contactsBlack.add(ContactBlack.loadFromJSONObject(obj))
            }

        } else {
            throw response.toThrowable()
        }
        contactsBlack
    }

    /**
     * The blacklist request runs first. If it throws, the contact record is never created. If it
     * succeeds and the record request then fails, the login stays blacklisted.
     */
    override suspend fun addContact(newContact: Contact) {
        if (newContact.isBlacklisted)
            addContactFamilyToBlackList(newContact.login)

        withContext(Dispatchers.IO) {
            val query = BrineniaQuery().EditOrCreateContactAdmin(
                    newContact.id,
                    newContact.name,
                    newContact.isWhitelisted,
                    newContact.visibleToUsers,
                    newContact.isVisibleToAll,
                    newContact.jsonArrServices
            )
            editOrCreateContactAdmin(newContact.login, query)
        }
    }

    override suspend fun editContact(contact: Contact, changedContactData: Contact.ContactData) {
        val login = contact.login
        // Only ContactFamilyData changes are handled. Any other ContactData subtype returns
        // without sending a request.
        val contactData = changedContactData as? ContactFamilyData ?: return
        val oldIsBlockedData = contact.isBlacklisted
        val isBlockedData = contactData.isBlacklisted

        // Unblocking is sent before the record edit and blocking after it. For example, old true
        // and new false removes the contact from the blacklist and then edits it; old false and
        // new true edits and then blacklists; an unchanged flag sends only the edit.
        if (isBlockedData != oldIsBlockedData && !isBlockedData) {
            this.deleteContactFromBlacklist(login)
        }

        withContext(Dispatchers.IO) {
            val query = BrineniaQuery().EditOrCreateContactAdmin(
                    contactData.contactId,
                    contactData.contactName,
                    contactData.isWhitelisted,
                    contactData.visibleToUsers,
                    contactData.isVisibleToAll,
                    contactData.jsonArrServices
            )
            editOrCreateContactAdmin(login, query)
        }

        if (isBlockedData != oldIsBlockedData && isBlockedData) {
            addContactFamilyToBlackList(login)

        }
    }

    /**
     * Maps the status to an error message: 403 gives contact_exists, 409 gives
     * black_white_list_conflict, and any other non-OK status gives the generic conversion.
     */
    suspend fun editOrCreateContactAdmin(login: Login, query: BrineniaQuery) = withContext(Dispatchers.IO) {
        val response = query.doConnection()
        when (response.status) {
            HttpStatus.SC_OK -> Logger.d("EditOrCreateContactAdmin($login) = ok")
            HttpStatus.SC_FORBIDDEN -> throw response.toThrowable(R.string.contact_exists)
            HttpStatus.SC_CONFLICT -> {
                throw response.toThrowable(R.string.black_white_list_conflict)
            }
            else -> {
                throw response.toThrowable()
            }
        }
    }

    /**
     * The whitelist entry is deleted first. If that throws, blacklist removal is not attempted.
     * Removal is sent even when contact.isBlacklisted is false, so a non-OK reply there throws
     * after the record is already gone.
     */
    override suspend fun deleteContactAdmin(contact: Contact) {
        deleteContactAdminFromWhiteList(contact)
        val login = contact.login
        deleteContactFromBlacklist(login)
    }


    suspend fun deleteContactAdminFromWhiteList(contact: Contact) = withContext(Dispatchers.IO) {
        val response = BrineniaQuery().DeleteContactAdmin(contact.id).doConnection()
        if (response.status == HttpStatus.SC_OK) {
            Logger.i("DeleteContactAdmin(${contact.id}) = ok")
        } else {
            throw response.toThrowable(R.string.errorNoInternet)
        }
    }

    /**
     * On OK, returns the "avatar" string from the response body. It returns null when the body
     * carries no JSON object.
     */
    override suspend fun uploadAvatar(contactId: ContactId, avatarFile: File): String? = withContext(Dispatchers.IO) {
        val query = BrineniaQuery().UserOrAdminEditContactAvatar(contactId, avatarFile)
        val response = query.doConnection()
        if (response.status == HttpStatus.SC_OK) {
            Logger.i("UploadAvatar(${contactId}) = ok")
            val jsonObject = response.jsonObject
            return@withContext jsonObject?.getString("avatar")

        } else {
            throw response.toThrowable(R.string.errorNoInternet)
        }
    }


    // Add a contact to the contact blacklist
    suspend fun addContactFamilyToBlackList(srvId: Login) = withContext(Dispatchers.IO) {
        // Uses the same literal first argument as the removal request in
        // deleteContactFromBlacklist.
        val query = BrineniaQuery().addContactFamilyToBlackList("T", srvId)
        val response = query.doConnection()
        if (response.status == HttpStatus.SC_OK) {
            Logger.i("addContactFamilyToBlackList($srvId) = ok")
        } else {
            throw response.toThrowable(R.string.errorNoInternet)
        }
    }

    suspend fun deleteContactFromBlacklist(login: Login) = withContext(Dispatchers.IO) {
        val response = BrineniaQuery().removeContactFamilyFromBlackList("T", login).doConnection()
        if (response.status == HttpStatus.SC_OK) {
            Logger.d("deleteContactFromBlacklist($login) = ok")
        } else {
            throw response.toThrowable()
        }
    }
}
