/*
 * LiveData of the mail list: each incoming batch is merged into the current value and posted, and
 * the class also carries a settable isWebUpdated flag.
 */
package com.brinenia.tocomail.db.mail

import androidx.lifecycle.MutableLiveData
import com.brinenia.tocomail.db.base.BaseMail

class MailLiveData: MutableLiveData<List<BaseMail>>() {
    /**
     * merges the given mails into the current list by message id
     */
    fun appendValues(messages: List<BaseMail>) {
        val oldValues = value

        if (oldValues.isNullOrEmpty()) {
            postValue(messages)
        } else {
            // A batch mail replaces an existing one with the same messageId, so old [a, b] plus
            // new [b', c] gives a, b', c, which is then sorted.
            val map = oldValues.associateByTo(HashMap()) { it.messageId }
            messages.forEach {
                map[it.messageId] = it
            }

            val list = BaseMail.sort(map.values)
            postValue(list)
        }
    }

    var isWebUpdated: Boolean = false
}
