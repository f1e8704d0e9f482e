/*
 * Extends ContactsRepository with one more abstract member that exposes the deprecated
 * ContactFamilyStore, which concrete admin repositories must supply.
 */
package com.brinenia.tocomail.data.repository.admincontacts

import com.brinenia.tocoboxcommon.localstore.ContactFamilyStore
import com.brinenia.tocomail.data.repository.contacts.ContactsRepository

abstract class AdminContactsRepository : ContactsRepository() {
    @Deprecated("ContactFamilyStore will be deleted")
    abstract fun asStore(): ContactFamilyStore
}
