/*
 * Contract shared by the one-to-one and multi-chat remote sources. List, paging and send calls
 * return a BrineniaQuery, while preview loading and unseen counts are suspend calls that return
 * their results directly.
 */
package com.brinenia.tocomail.data.messaging.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.network.BrineniaQuery

interface MessagingRemoteDataSource {
    fun loadMailListByLoginSet(loginSet: LoginSet): BrineniaQuery
    fun loadMoreMsgsByLoginSet(loginSet: LoginSet, start: Int): BrineniaQuery
    suspend fun loadPreviewForContact(loginSet: LoginSet, messageListType: MessageListType): List<BaseMail>
    fun sendMessage(msg: MessageMIME, draftId: MsgId): BrineniaQuery
    /**
     * Null means the source offers no unseen counts, which is what the multi-chat source returns.
     */
    suspend fun getUnseenCountByContact(): Map<ContactId, String>?
}
