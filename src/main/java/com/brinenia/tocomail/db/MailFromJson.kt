/*
 * Function object turning each JSON object into a Mail, tagged with the list type fixed at
 * construction.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.Mail
import org.json.JSONObject

class MailFromJson(private val messageListType: MessageListType): (JSONObject) -> BaseMail {
    override fun invoke(messageJsonObject: JSONObject): BaseMail = Mail(messageJsonObject, messageListType)

}
