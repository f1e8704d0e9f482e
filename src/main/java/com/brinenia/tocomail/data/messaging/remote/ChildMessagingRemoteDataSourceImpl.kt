/*
 * Implements the remote contract for one-to-one messaging. The list, paging and send methods
 * return a BrineniaQuery without parsing it here. The preview load runs its query through
 * BaseViewModel.parse on the Default dispatcher and maps each item to a Mail. Unseen counts come
 * directly from the messages API.
 */
package com.brinenia.tocomail.data.messaging.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.MessagesApiService
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.network.BrineniaQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChildMessagingRemoteDataSourceImpl(
    private val apiService: MessagesApiService
) : MessagingRemoteDataSource {

    override fun loadMailListByLoginSet(loginSet: LoginSet): BrineniaQuery =
        BrineniaQuery(null).LoadMailListByLoginSet(loginSet)

    override fun loadMoreMsgsByLoginSet(loginSet: LoginSet, start: Int): BrineniaQuery =
        BrineniaQuery(null).LoadMoreMsgsByLoginSet(loginSet, start)

    override suspend fun loadPreviewForContact(
        loginSet: LoginSet,
        messageListType: MessageListType
    ): List<BaseMail> {
        Logger.stackTraceFull()
        // Logs the arguments under the testLoadPreview tag before the query is built.
        Logger.d("testLoadPreview", "loadPreview() loginSet = $loginSet; messageListType = $messageListType;")

        // Parsing runs on Dispatchers.Default, so it stays off the caller's context, such as the
        // main thread; the string names the query, and each parsed item becomes a Mail tagged with
        // messageListType.
        return withContext(Dispatchers.Default) {
            BaseViewModel.parse(
                "LoadPreviewByLoginSet($loginSet, $messageListType)",
                BrineniaQuery(null).LoadPreviewByLoginSet(loginSet),
                1,
                null
            ) { Mail(it, messageListType) }
        }
    }

    override fun sendMessage(msg: MessageMIME, draftId: MsgId): BrineniaQuery =
        BrineniaQuery(null).SendMessage(msg, draftId)

    /**
     * Wraps each raw contact id key in a ContactId and keeps the count string as is; if two keys
     * map to equal ContactIds, associate keeps the last one. It never returns null, although the
     * interface allows null.
     */
    override suspend fun getUnseenCountByContact(): Map<ContactId, String> =
        apiService
            .unseenByContact(true)
            .entries.associate { (contactId, unseenCount) -> ContactId(contactId) to unseenCount }

}
