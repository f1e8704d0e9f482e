/*
 * Declares the server calls behind the repository: message bodies, thread and message lists, seen
 * flags, drafts and folder moves.
 */
package com.brinenia.tocomail.data.repository.messages

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.data.remote.response.SaveDraftResultResponseEntity
import com.brinenia.data.remote.response.ThreadListResponseEntity
import com.brinenia.tocoboxcommon.localstore.MessageMIME

import javax.mail.internet.MimeMessage

interface MessagesRemoteDataSource {
    /**
     * The repository always passes "T" as serviceKVS and asks for asSeen true here, but asSeen
     * false for loadOwnEmail.
     */
    suspend fun loadEmail(ownerId: ContactId,serviceKVS: String, messageId: MsgId, asSeen: Boolean): MessageMIME
    suspend fun loadOwnEmail(serviceKVS: String, messageId: MsgId, asSeen: Boolean): MessageMIME
    suspend fun loadThreadList(previewLimitChars: Int, pageSize: Int, pageIndex: Int, isOriginal: Boolean, isMessenger: Boolean): ThreadListResponseEntity
    suspend fun loadMailListOfThread(threadId: MsgId, previewLimitChars: Int, pageSize: Int, pageIndex: Int, isOriginal: Boolean, isMessenger: Boolean): ThreadListResponseEntity

    /**
     * Both flags default to null. The repository sets exactly one of them per call, with one call
     * per message id.
     */
    suspend fun setSeen(serviceKVS: String, messageId: MsgId, seenByChild: Boolean? = null, seenByAdmin: Boolean? = null)

    suspend fun saveDraft(msgId: MsgId, mime: MimeMessage): SaveDraftResultResponseEntity

    suspend fun moveMessageToFolder(serviceKVS: String, messageId: MsgId, folderKVS: String)
}
