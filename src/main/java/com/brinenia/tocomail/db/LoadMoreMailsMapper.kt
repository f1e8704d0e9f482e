/*
 * Builds a Mail from each JSON item, tagging it with the list type fixed at construction, returned
 * as BaseMail.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.mail.Mail
import org.json.JSONObject

class LoadMoreMailsMapper(val messageListType: MessageListType) : (JSONObject) -> BaseMail {
    override fun invoke(it: JSONObject) = Mail(it, messageListType) as BaseMail
}
