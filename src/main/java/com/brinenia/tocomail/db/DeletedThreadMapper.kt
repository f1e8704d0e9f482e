/*
 * Turns each JSON object into a MailThreadDeleted, typed as a BaseMail.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadDeleted
import org.json.JSONObject

internal val deletedThreadMapper: (JSONObject) -> BaseMail = { MailThreadDeleted(it) }
