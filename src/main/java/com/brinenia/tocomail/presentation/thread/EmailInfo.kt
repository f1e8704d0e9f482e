/*
 * Models email contact info as either a single contact or a list of contacts.
 */
package com.brinenia.tocomail.presentation.thread

import com.brinenia.tocoboxcommon.localstore.Contact

sealed class EmailInfo {
    data class Single(val contact: Contact) : EmailInfo()
    data class Multiple(val contacts: List<Contact>) : EmailInfo()
}
