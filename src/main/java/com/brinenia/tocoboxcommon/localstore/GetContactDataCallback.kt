/*
 * Lets callers supply a contact's unread count, last mail date and message preview.
 */
package com.brinenia.tocoboxcommon.localstore

import com.brinenia.data.model.IContact

interface GetContactDataCallback {
    fun getUnreadCountByContact(contact: IContact): Int
    fun getLastMailDateByLogin(contact: IContact): Long
    fun getPreview(contact: IContact): String?
}
