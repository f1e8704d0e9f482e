/*
 * Removes one attachment, whether it is invoked as a function or through performRemove. The
 * attachment's view is taken out of the handler's container inside a delayed transition. An IO
 * coroutine on the handler's lifecycle scope then deletes the attachment through the repository,
 * from disk and from the attachment DAO, logging the list before and after. The owner is notified
 * right after the coroutine is launched, so onAttachmentRemoved can run before those deletions
 * finish.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.view.View
import androidx.transition.TransitionManager
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveAttachmentAction(
    private val handler: EmailWriteAttachmentsHandler,
    private val attachment: Attachment,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        performRemove()
    }

    fun performRemove() {
        Logger.d("removed attachment:\n" + attachment)
        Logger.d { "attachment before removing: (size = ${handler.attachments.size})\n" + handler.attachments.joinToString("\n") { it.mapToString() } }
        // A null container skips only the view step; the deletions and the owner callback still
        // run.
        handler.attachmentsContainer?.let { container ->
            container.viewGroup?.let { TransitionManager.beginDelayedTransition(it) }
            container.removeView(view)
            container.viewGroup?.let { TransitionManager.endTransitions(it) }
        }
        handler.lifecycleScope.launch(
            Dispatchers.IO + handler.exceptionHandler()
        ) {
            handler.attachmentsRepository.deleteAttachment(attachment)
            Logger.d("removed: $attachment, size = ${handler.attachments.size}")
            Logger.d { "attachment after removing: (size = ${handler.attachments.size})\n" + handler.attachments.joinToString("\n") { it.mapToString() } }

            attachment.deleteFromDisk()
            handler.db.attachmentDao().remove(attachment.msgId.value, attachment.origFilename.name)
        }
        handler.owner.onAttachmentRemoved()
    }
}
