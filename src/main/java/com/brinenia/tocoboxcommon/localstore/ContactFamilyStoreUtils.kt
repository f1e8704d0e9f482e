/*
 * Brings a store's contact map in line with a new white list and black list while holding that
 * map's lock. Logins on neither list are dropped, white-list contacts replace their entries with
 * the blacklist flag reset, and black-list-only logins are flagged or added before the black list
 * is handed to the store.
 */
package com.brinenia.tocoboxcommon.localstore

import com.brinenia.core.android.data.fields.Login

fun setContactsLists(
    store: ContactFamilyStore,
    whiteList: List<Contact>,
    blackList: List<ContactBlack>
) {
    synchronized(store.mContacts) {
        val contactWhiteListLogin = whiteList.map { it.login }.toSet()
        val contactBlackListLogin = blackList.map { it.login }.toSet()
        val contactLogin = (contactWhiteListLogin + contactBlackListLogin)

        // Removing deleted contacts
        (store.mContacts.keys - contactLogin).forEach { login: Login ->
            store.mContacts.remove(login)
        }
        // Adding new contacts
        whiteList.forEach { contact ->
            contact.login.let { login ->
                store.mContacts[login] = contact.apply { isBlacklisted = contactBlackListLogin.contains(login) }
            }
        }
        // Logins on both lists were already stored and flagged by the white-list pass above.
        blackList.filter { !contactWhiteListLogin.contains(it.login) }.forEach { newBlacklistContact ->
            store.mContacts[newBlacklistContact.login]
                ?.let { // existing contact
                    it.isBlacklisted = true
                }
                ?: run { // new contact
                    store.mContacts[newBlacklistContact.login] = newBlacklistContact.toContact()
                }
        }
        store.setContactBlackList(blackList)
    }
}
