/*
 * Sets one message's status to APPROVED for the given user through the view model's message
 * service, and logs success only after that call returns.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.request.MessageNewStatus
import com.brinenia.tocomail.db.base.BaseMail

suspend fun ParentViewModel.approveRestoredMessage(userId: ContactId, message: BaseMail) {
    messageFamilyApiService.changeStatusOfMessage(userId, "T", message.messageId, MessageNewStatus.APPROVED)
    Logger.d("success")
}
