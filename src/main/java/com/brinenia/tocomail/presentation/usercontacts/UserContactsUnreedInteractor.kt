/*
 * Keeps a process-wide map from contact ID to an unread flag, where setting an ID again overwrites
 * its earlier value.
 */
package com.brinenia.tocomail.presentation.usercontacts

object UserContactsUnreedInteractor {
    private val unreedForContactId: MutableMap<String, Boolean> = LinkedHashMap()

    fun setForContactId(contactId: String, isUnreed: Boolean) {
        unreedForContactId[contactId] = isUnreed
    }
}
