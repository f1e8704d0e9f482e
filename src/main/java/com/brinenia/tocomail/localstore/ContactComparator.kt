/*
 * Orders contacts for display. Null contacts sort after non-null ones, and an AllTogetherContact
 * sorts before other contacts. When a GetContactDataCallback is present, unread counts and last
 * mail dates are compared next. Ties, or a missing callback, fall back to comparing names
 * case-insensitively in the default locale.
 */
package com.brinenia.tocomail.localstore

import com.brinenia.data.model.IContact
import com.brinenia.tocoboxcommon.data.model.AllTogetherContact
import com.brinenia.tocoboxcommon.localstore.GetContactDataCallback
import java.util.Locale

class ContactComparator(private val getDataCallback: GetContactDataCallback?) : Comparator<IContact> {
    override fun compare(contact0: IContact?, contact1: IContact?): Int {
        if (contact0 == null) {
            return 1
        }
        if (contact1 == null) {
            return -1
        }

        if (contact0 is AllTogetherContact) {
            return -1
        }
        if (contact1 is AllTogetherContact) {
            return 1
        }
        if (getDataCallback != null) {
            val contact0UnreadCount = getDataCallback.getUnreadCountByContact(contact0)
            val contact1UnreadCount = getDataCallback.getUnreadCountByContact(contact1)
            val contact0LastDate = getDataCallback.getLastMailDateByLogin(contact0)
            val contact1LastDate = getDataCallback.getLastMailDateByLogin(contact1)
            // If exactly one contact has unread mail, that contact comes first: unread 3 against 0
            // gives -(3 compareTo 0) = -1, so contact0 comes first. If both have unread mail, the
            // counts are ignored and the newer last date comes first. If both counts are zero, the
            // newer date also comes first. Equal dates fall through to the name comparison.
            if (contact0UnreadCount == 0 || contact1UnreadCount == 0) {
                if (contact0UnreadCount != 0 || contact1UnreadCount != 0) {
                    return -contact0UnreadCount.compareTo(contact1UnreadCount)
                } else if (contact0LastDate != contact1LastDate) {
                    return when {
                        contact1LastDate < contact0LastDate -> -1
                        contact1LastDate == contact0LastDate -> 0
                        else -> 1
                    }
                }
            } else if (contact0LastDate != contact1LastDate) {
                return when {
                    contact1LastDate < contact0LastDate -> -1
                    contact1LastDate == contact0LastDate -> 0
                    else -> 1
                }
            }
        }
        return contact0.name.value.uppercase(Locale.getDefault()).compareTo(contact1.name.value.uppercase(Locale.getDefault()))
    }
}
