/*
 * Turns each JSON object into a MailThreadRejected, typed as a BaseMail.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadRejected
import org.json.JSONObject

internal val rejectedThreadMapper: (JSONObject) -> BaseMail = { MailThreadRejected(it) }
