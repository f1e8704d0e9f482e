/*
 * Enumerates the kinds of store, each a plain constant without data.
 */
package com.brinenia.tocomail.localstore2

enum class StoreType {
    Quarantine,
    Deleted,
    Rejected,
    Spam,
    UserMessageList,
    Subscribe,
    Users

}
