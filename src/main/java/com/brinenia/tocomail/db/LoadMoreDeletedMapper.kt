/*
 * Turns one JSON item into a MailThreadDeleted, returned as BaseMail to match the function type.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadDeleted
import org.json.JSONObject

object LoadMoreDeletedMapper : (JSONObject) -> BaseMail {
    override fun invoke(item: JSONObject) = MailThreadDeleted(item) as BaseMail
}
