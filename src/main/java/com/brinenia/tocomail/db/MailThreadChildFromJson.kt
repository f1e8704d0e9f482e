/*
 * Function object turning each JSON object into a MailThreadChild, typed as BaseMail and tagged
 * with the list type given at construction.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.MailThreadChild
import org.json.JSONObject

class MailThreadChildFromJson(private val messageListType: MessageListType) : (JSONObject) -> BaseMail {
    override fun invoke(messageJsonObject: JSONObject): BaseMail = MailThreadChild(messageJsonObject, messageListType)

}
