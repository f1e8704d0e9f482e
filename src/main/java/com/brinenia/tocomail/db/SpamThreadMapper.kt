/*
 * Turns each JSON object into a MailThreadSpam, typed as a BaseMail.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadSpam
import org.json.JSONObject

internal val spamThreadMapper: (JSONObject) -> BaseMail = { MailThreadSpam(it) }
