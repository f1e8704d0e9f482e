/*
 * Turns each JSON object into a MailThreadQuarantine, typed as the shared BaseMail.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadQuarantine
import org.json.JSONObject

internal val quarantineThreadMapper: (JSONObject) -> BaseMail = { MailThreadQuarantine(it) }
