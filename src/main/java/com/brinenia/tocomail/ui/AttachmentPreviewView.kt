/*
 * Shows a fixed-size thumbnail for a mail's attachments. startLoadingProgress binds the view to
 * one message and shows the spinner only when the mail has attachments. subscribe registers one
 * observer on the repository pipeline; each emission looks up the bound message's preview and, if
 * one exists, draws it and hides the spinner.
 */
package com.brinenia.tocomail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.extensions.visible
import com.brinenia.tocoboxcommon.localstore.attachments.AttachmentsPreview
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.ui.attachments.AttachmentPreviewRepository
import com.brinenia.tocomailmain.R

class AttachmentPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractAttachmentView(context, attrs, defStyleAttr) {
    /**
     * The message whose preview is wanted; binding another mail replaces it, and the next emission
     * uses the new id.
     */
    private var currentMessageId: MsgId? = null
    private var progress: ProgressBar? = null
    private var observer: Observer<MsgId>? = null

    override fun getImageLoadingResId(): Int {
        return 0
    }

    override fun getAudioAttachmentPlayResId(): Int = R.drawable.audio_attachment

    override fun getAudioAttachmentStopResId(): Int = R.drawable.audio_attachment_stop

    override fun getCornerMoreResId(): Int = R.drawable.corner_more

    fun startLoadingProgress(msg: BaseMail, progress: ProgressBar) {
        currentMessageId = msg.messageId
        this.progress = progress
        setImageResource(getImageLoadingResId())

        progress.visible = msg.hasAttaches
        this.visible = msg.hasAttaches
    }

    fun subscribe(context: LifecycleOwner, repository: AttachmentPreviewRepository) {
        // Only the first call registers; later calls, even with another owner or repository, are
        // ignored.
        if (observer == null) {
            val newObserver = object : Observer<MsgId> {
                override fun onChanged(id: MsgId) {
                    // The emitted id is not used, so any emission refreshes whatever message is
                    // bound now; with no preview in the map yet, the spinner keeps showing.
                    currentMessageId?.let {
                        repository.getPreviews()[it]?.let { info ->
                            showAttachmentsPreview(info)
                            progress?.visible = false
                        }
                    }
                }
            }
            repository.getPipeline().observe(context, newObserver)
            observer = newObserver
        }
    }

    private fun showAttachmentsPreview(info: AttachmentsPreview?) {
        info?.let {
            // Several attachments set no source; a single attachment becomes the source unless it
            // is a picture or video, which sets null instead.
            if (it.attachments.size > 1) {
                setSource(null)
            } else {
                val attach = it.attachments.firstOrNull()
                setSource( if (attach is PictureAttach || attach is VideoAttach) null else attach)
            }
            // Without a bitmap, the image already set stays in place.
            if (info.bmp != null) {
                setImageBitmap(info.bmp)
            }
            if (info.isMore) {
                setCornerSign(R.drawable.corner_more, Gravity.RIGHT or Gravity.BOTTOM)
            } else {
                resetCornerSign()
            }
        }

        this.visible = info != null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always takes the preset thumbnail size.
        setMeasuredDimension(DinamicDimensions.PREVIEW_THUMB_WIDTH, DinamicDimensions.PREVIEW_THUMB_HEIGHT)
    }
}
