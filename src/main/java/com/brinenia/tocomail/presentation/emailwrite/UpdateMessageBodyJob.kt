/*
 * Applies shared content to the owner by updating the message body, passing its attachments (null
 * when the content is null), and then hiding the progress indicator.
 */
package com.brinenia.tocomail.presentation.emailwrite

import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import kotlin.jvm.internal.Ref

class UpdateMessageBodyJob(private val handler: EmailWriteAttachmentsHandler, private val intentData: Ref.ObjectRef<ShareWithData?>) {
    suspend fun run() {
        handler.owner.updateMessageBody(intentData.element)
        handler.owner.onAttachmentsReceived(intentData.element?.attachments)
        handler.owner.hideAttachmentProgress()
    }
}
