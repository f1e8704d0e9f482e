/*
 * Video menu click handler that sets the attachment as the source of the clicked view and plays
 * it, but only if that view is an AttachmentView.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.view.View

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu
import com.brinenia.tocomail.ui.AttachmentView

class VideoMenuClickListener(
    private val handler: EmailWriteAttachmentsHandler,
    private val clickedView: View,
    private val attachment: Attachment
) : MacMenu.OnClickListener {

    override fun onClick(v: View, x: Int, y: Int) {

        if (clickedView is AttachmentView) {
            clickedView.setSource(attachment)
            // Inside play's block, the view gets a new click listener, so each later tap rebuilds
            // the video menu and toggles it.
            clickedView.play {
                clickedView.setOnClickListener {
                    Logger.d("attachment select: $attachment")
                    handler.createVideoMenu(clickedView, attachment).ShowOrHide()
                }
            }
        }
    }

}
