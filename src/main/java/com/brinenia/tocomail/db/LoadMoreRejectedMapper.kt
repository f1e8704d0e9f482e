/*
 * Turns one JSON item into a MailThreadRejected, returned as BaseMail to match the function type.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadRejected
import org.json.JSONObject

object LoadMoreRejectedMapper : (JSONObject) -> BaseMail {
    override fun invoke(it: JSONObject) = MailThreadRejected(it) as BaseMail
}
