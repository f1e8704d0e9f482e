/*
 * Hides the owner's attachment progress indicator through the handler; nothing else.
 */
package com.brinenia.tocomail.presentation.emailwrite

class CameraHideProgressJob(private val handler: EmailWriteAttachmentsHandler) {
    suspend fun run() {
        handler.owner.hideAttachmentProgress()
    }
}
