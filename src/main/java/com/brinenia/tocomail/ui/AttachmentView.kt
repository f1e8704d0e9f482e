/*
 * Supplies the concrete attachment view for the shared attachment widget. It fixes the view's size
 * from two dimension resources and gives the base class drawable IDs for audio play, audio stop
 * and a corner indicator. The nested Factory lets the base class build instances from only a
 * Context.
 */
package com.brinenia.tocomail.ui

import android.content.Context
import android.util.AttributeSet
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView

open class AttachmentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractAttachmentView(context, attrs, defStyleAttr) {

    /**
     * Ignores both measure specs, so the parent's constraints never change this size, and toInt()
     * truncates each dimension to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resources.getDimension(R.dimen.attach_icon_width).toInt()
        val h = resources.getDimension(R.dimen.attach_icon_height).toInt()
        setMeasuredDimension(w, h)
    }

    override fun getImageLoadingResId(): Int = 0
    override fun getAudioAttachmentPlayResId(): Int = com.brinenia.tocomailmain.R.drawable.audio_attachment
    override fun getAudioAttachmentStopResId(): Int = com.brinenia.tocomailmain.R.drawable.audio_attachment_stop
    override fun getCornerMoreResId(): Int = com.brinenia.tocomailmain.R.drawable.corner_more

    class Factory : AbstractAttachmentView.Factory {
        override fun create(context: Context): AbstractAttachmentView = AttachmentView(context)
    }
}
