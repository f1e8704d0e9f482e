/*
 * Turns one JSON item into a MailThreadQuarantine, returned as BaseMail to match the function
 * type.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadQuarantine
import org.json.JSONObject

object LoadMoreQuarantineMapper : (JSONObject) -> BaseMail {
    override fun invoke(it: JSONObject) = MailThreadQuarantine(it) as BaseMail
}
