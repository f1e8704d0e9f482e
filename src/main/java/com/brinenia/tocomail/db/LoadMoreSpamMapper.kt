/*
 * Turns one JSON item into a MailThreadSpam, returned as BaseMail to fit the function type.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadSpam
import org.json.JSONObject

object LoadMoreSpamMapper : (JSONObject) -> BaseMail {
    override fun invoke(it: JSONObject) = MailThreadSpam(it) as BaseMail
}
