/*
 * Implements the remote contract for the multi-chat conversation. The list, paging and send calls
 * ignore the login set and build the multi-chat queries instead; only the preview's label string
 * uses it. The preview runs its query through BaseViewModel.parse on the Default dispatcher and
 * maps each item to a Mail tagged with the list type. Per-contact unseen counts are not provided.
 */
package com.brinenia.tocomail.data.messaging.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.localstore.MessageMIME
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseViewModel
import com.brinenia.tocomail.db.mail.Mail
import com.brinenia.tocomail.network.BrineniaQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultiChatRemoteDataSource : MessagingRemoteDataSource {

    /**
     * loginSet is not used here or when paging; only start is passed on to select the next page.
     */
    override fun loadMailListByLoginSet(loginSet: LoginSet): BrineniaQuery =
        BrineniaQuery(null).loadMultiChat()

    override fun loadMoreMsgsByLoginSet(loginSet: LoginSet, start: Int): BrineniaQuery =
        BrineniaQuery(null).loadMoreMultiChat(start)

    override suspend fun loadPreviewForContact(loginSet: LoginSet, messageListType: MessageListType): List<BaseMail> {
        return withContext(Dispatchers.Default) {
            // Here the label embeds messageListType.name, whereas the one-to-one source
            // interpolates the value itself.
            BaseViewModel.parse(
                "loadMultiChatPreview($loginSet, ${messageListType.name})",
                BrineniaQuery(null).loadMultiChatPreview(),
                1,
                null
            ) { Mail(it, messageListType) }
        }
    }

    override fun sendMessage(msg: MessageMIME, draftId: MsgId): BrineniaQuery =
        BrineniaQuery(null).sendMessageMultiChat(msg, draftId)

    /**
     * Always null, so callers must handle getting no unseen counts for multi-chat.
     */
    override suspend fun getUnseenCountByContact(): Map<ContactId, String>? = null

}
