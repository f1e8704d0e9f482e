/*
 * Declares what an attachment-handling component needs from its host screen: its views, lifecycle
 * owner and activity, and a message id. It also declares callbacks for attachments being received,
 * removed and shown, for progress display, and for shared body data.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData

interface AttachmentsOwner {

    val rootView: View               // TODO: Shouldn't this be the ContainerLayout?
    val lifecycleOwner: LifecycleOwner
    val fragmentActivity: BrineniaCommonActivity
    val addAttachmentButton: View

    /**
     * The defaultMsgId parameter is optional, so callers may leave it out.
     */
    @Suppress("SameReturnValue")
    fun getMsgId(defaultMsgId: MsgId? = null): MsgId

    fun onAttachmentsReceived(newAttachments: List<Attachment>?)
    fun onAttachmentRemoved()
    fun showAttachmentProgress()
    fun hideAttachmentProgress()
    fun showAttachments(allAttachments: List<Attachment>?)
    fun updateMessageBody(intentData: ShareWithData?)

    // === Attachment related Utilities
    fun isAskingForDelete(): Boolean {
        // The default is true; an implementer may override it to return false.
        return true
    }
}
