/*
 * Turns a JSON object into a Mail, tagging it with the message list type read from the held
 * ContactsHash on each call.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.tocoboxcommon.db.ContactsHash
import com.brinenia.tocomail.db.mail.Mail

import org.json.JSONObject

@Suppress("DEPRECATION")
internal class JsonMailMapper(private val contactsHash: ContactsHash) : (JSONObject) -> BaseMail {
    override fun invoke(obj: JSONObject): BaseMail {
        return Mail(obj, contactsHash.messageListType)
    }
}
