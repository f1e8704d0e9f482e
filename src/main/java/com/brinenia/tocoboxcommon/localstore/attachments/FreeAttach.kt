/*
 * Catch-all attachment that accepts any MIME type and shows a generic file tile. Its view comes
 * from one of two layouts, and its icon is drawn at run time as a circle with the file extension
 * in uppercase. Opening it hands the file to an outgoing view intent wrapped in a system chooser.
 * The companion's create builds the instance and copies the part's stream into its file, returning
 * null if either step fails.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.DrawUtils
import com.brinenia.tocoboxcommon.utils.FileUtils
import com.brinenia.tocoboxcommon.utils.FontManager

import java.io.File
import java.io.IOException
import java.util.Date

import javax.activation.DataHandler

import org.json.JSONException

class FreeAttach : Attachment {

    override val type
        get() = AttachmentCachedEntity.Type.FREE

    val ext: String
        get() = origFilename.ext ?: ""

    override val mimeGroup: String
        get() = Companion.mimeGroup

    // origFileNameFromMime
    @Throws(JSONException::class)
    constructor(origFilename: Filename, date: Date, cid: String?, msgId: MsgId)
            : super(origFilename, date, cid, msgId)

    // no orig file, local special content
    @Throws(JSONException::class)
    constructor(externalFile: File, date: Date, cid: String?, msgId: MsgId)
            : super(externalFile, date, cid, msgId)

    override fun makeAttachmentView(context: Context?, thumbSize: ThumbSize, viewFactory: AbstractAttachmentView.Factory): View? {
        context ?: return null
        // SQUARE picks the square layout and every other ThumbSize picks the big one; the view is
        // inflated without a parent and is not attached.
        return LayoutInflater.from(context).inflate(
                if (thumbSize == ThumbSize.SQUARE)
                    R.layout.layout_read_attachment_file_square
                else
                    R.layout.layout_read_attachment_file_big, null, false)
                .apply {
                    // The safe calls let a layout that lacks the icon or name view skip that step.
                    findViewById<ImageView>(R.id.icon)?.setImageDrawable(getPlayIconDrawable(context, thumbSize))
                    findViewById<TextView>(R.id.name)?.text = origFilename.name
                }
    }

    override fun getPlayIconDrawable(context: Context, thumbSize: ThumbSize): Drawable {
        // The icon is a square of this dimension truncated to whole pixels; thumbSize plays no
        // part in the drawing.
        val size: Int = context.resources.getDimension(R.dimen.attach_icon_width).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // If the drawable is missing, the circle is skipped and the text is drawn on a transparent
        // bitmap.
        val circle = ContextCompat.getDrawable(context, R.drawable.bg_read_attachment_free_circle)
        val canvas = Canvas(bitmap)
        circle?.setBounds(0, 0, size, size)
        circle?.draw(canvas)

        val paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.brinenia_white)

        paint.textSize = context.resources.getDimension(R.dimen.textsize_big).toFloat()
        paint.typeface = Typeface.create(FontManager.getFont(), Typeface.BOLD)

        // For example, "report.pdf" gives "PDF", which is centred within the full bitmap
        // rectangle.
        val txt = ext.toUpperCase()
        DrawUtils.drawTextCentredAutosized(canvas, txt, Rect(0, 0, size, size), paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    override fun launchPlayer(context: Context?, onFinish: (() -> Unit)?) {
        context ?: return

        // When no intent can be built, nothing is launched, but onFinish below still runs.
        IntentFactory.create().createOutgoingViewIntent(context, file)?.also { intent ->
            context.startActivity(Intent.createChooser(intent, TheApp.getResourceManager().getOpenFileTitle(context, filename)))
        }

        // This runs right after the chooser is started, not after the user leaves the chosen app.
        onFinish?.invoke()
    }

    override fun isMyContentType(mimeType: String): Boolean {
        // Matching every MIME string is what makes this class the fallback type.
        return true
    }

    companion object {
        const val mimeGroup = "*"

        @JvmStatic
        fun create(handler: DataHandler, filename: Filename, date: Date, cid: String?, msgId: MsgId): FreeAttach? = try { FreeAttach(filename, date, cid, msgId) } catch (err: JSONException) { Logger.w(err); null }
                ?.also {
                    try {
                        FileUtils.InputStreamToFile(handler.inputStream, it.file)
                    } catch (e: IOException) {
                        Logger.w(e)
                        // This non-local return leaves create with null, discarding the instance
                        // whose file copy failed.
                        return null
                    }
                }
    }
}
