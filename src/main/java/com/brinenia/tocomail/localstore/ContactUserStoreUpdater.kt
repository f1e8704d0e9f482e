package com.brinenia.tocomail.localstore

/**
 * Code waiting on the getContacts callback to finish will wait forever.
 */
object ContactUserStoreUpdaterKt {
    // Contacts are not fetched; the callback is never invoked.
    fun getContacts(callback: (Any?) -> Unit) {
    }
}
