/*
 * Contacts repository variant that can also hand out its backing contact user store directly.
 */
package com.brinenia.tocomail.data.repository.contacts

import com.brinenia.tocoboxcommon.localstore.ContactUserStore

abstract class ChildContactsRepository : ContactsRepository() {
    @Deprecated("ContactUserStore will be deleted")
    abstract fun asStore(): ContactUserStore

}
