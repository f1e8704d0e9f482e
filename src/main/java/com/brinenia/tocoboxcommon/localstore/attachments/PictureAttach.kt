/*
 * Represents an image attachment on disk and keeps one PNG thumbnail file per ThumbSize next to
 * it. Thumbnails are read lazily: bitmapThumbnail decodes the cached file and, if it is missing,
 * decodes the full image and rebuilds every size through saveThumbs. forceUpdateThumb,
 * deleteFromDisk and updateMsgId with deleteSource remove the thumbnail files, so a later read
 * rebuilds them. The companion recognizes picture MIME types and extensions, and builds new
 * attachments from a bitmap or a DataHandler, writing the image and all thumbnails when it does.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocoboxcommon.utils.ImageUtils
import com.brinenia.tocoboxcommon.utils.debugSaveBitmap
import com.brinenia.tocoboxcommon.utils.saveBitmapToFile

import java.io.File
import java.io.IOException
import java.util.Date

import javax.activation.DataHandler
import javax.mail.MessagingException
import javax.mail.Part

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class PictureAttach : Attachment {

    constructor(origFilename: Filename, date: Date, cid: String?, msgId: MsgId) : super(origFilename, date, cid, msgId)

    constructor(externalFile: File, date: Date, cid: String?, msgId: MsgId) : super(externalFile, date, cid, msgId)

    /**
     * The size name and "thumb.png" are appended to the attachment path with no separator, e.g.
     * ".../pic.jpg" with PREVIEW becomes ".../pic.jpgPREVIEWthumb.png".
     */
    private fun getThumbPath(thumbSize: ThumbSize) = absolutePath + "${thumbSize.name}thumb.png"

    private fun getThumbFile(thumbSize: ThumbSize) = File(getThumbPath(thumbSize))

    /**
     * Decodes the full-size file as ARGB_8888; a missing file is logged and gives null, and
     * BitmapFactory also returns null for data it cannot decode.
     */
    fun getBitmap(): Bitmap? = if (isFileExists) {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeFile(absolutePath, options)
    } else {
        Logger.w("getBitmap getFile().getAbsolutePath() = $absolutePath exists = ${isFileExists}")
        null
    }

    /**
     * The cached thumbnail file is tried first; if it is absent or fails to decode, the original
     * is decoded and every size is regenerated, returning the one for thumbSize, or null if both
     * fail.
     */
    fun bitmapThumbnail(thumbSize: ThumbSize): Bitmap? =
        if (File(getThumbPath(thumbSize)).exists()) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeFile(getThumbPath(thumbSize), options)
        } else {
            null
        } ?: saveThumbs(getBitmap(), thumbSize)

    /**
     * The result depends only on super.isValid(); as a side effect, a missing PREVIEW thumbnail
     * triggers regeneration of all sizes, and true is returned even if that regeneration produces
     * nothing.
     */
    override fun isValid(): Boolean {
        if (super.isValid()) {
            // check thumb
            val file = File(getThumbPath(ThumbSize.PREVIEW))
            if (!file.exists()) {
                saveThumbs(getBitmap(), ThumbSize.PREVIEW)
            }
            return true
        } else {
            return false
        }
    }

    override val type: AttachmentCachedEntity.Type
        get() = AttachmentCachedEntity.Type.PICTURE

    /**
     * Only deletes the thumbnail files, on a background coroutine, and returns at once; new
     * thumbnails appear on the next bitmapThumbnail call.
     */
    fun forceUpdateThumb() {
        CoroutineScope(Dispatchers.Default + DefaultExceptionHandler()).launch {
            ThumbSize.values().forEach { thumbSize ->
                val file = File(getThumbPath(thumbSize))
                file.delete()
            }
        }
    }

    // Writes a thumbnail for every size and returns the one matching thumbSize
    @JvmOverloads
    fun saveThumbs(bmp: Bitmap?, thumbSize: ThumbSize? = null): Bitmap? {
        // A null or zero-sized bitmap writes no files and returns null.
        val bitmap = if (bmp == null || bmp.width <= 0 || bmp.height <= 0)
            null
        else {
            var saved: Bitmap? = null
            ThumbSize.values().forEach { size ->
                val thumbnail = ImageUtils.scaleBitmapToFit(bmp, size.width, size.height)
                // With thumbSize left null, no size matches, so all files are written but null is
                // returned.
                if (thumbSize == size)
                    saved = thumbnail
                saveBitmapToFile(thumbnail, getThumbFile(size))
            }
            saved
        }
        return bitmap
    }

    /**
     * The work runs asynchronously, original file first through super and then each thumbnail, so
     * the files may still exist when this returns.
     */
    override fun deleteFromDisk() {
        CoroutineScope(Dispatchers.Default + DefaultExceptionHandler()).launch {
            super.deleteFromDisk()
            ThumbSize.values().forEach { thumbSize ->
                val file = File(getThumbPath(thumbSize))
                file.delete()
            }
        }
    }

    /**
     * Thumbnail paths are computed before super.updateMsgId runs, so they refer to the path held
     * before the update.
     */
    override fun updateMsgId(msgId: MsgId, deleteSource: Boolean) {
        if (deleteSource) {
            ThumbSize.values().forEach { thumbSize ->
                val file = File(getThumbPath(thumbSize))
                file.delete()
            }
        }
        super.updateMsgId(msgId, deleteSource)
    }

    /**
     * Adds the isEditAsStamp flag to the base JSON.
     */
    override fun saveToJSONObject(): JSONObject = super.saveToJSONObject().put("isEditAsStamp", isEditAsStamp)

    /**
     * A null context or a missing thumbnail gives null; PREVIEW gets a plain ImageView, and other
     * sizes get a view from viewFactory.
     */
    override fun makeAttachmentView(context: Context?, thumbSize: ThumbSize, viewFactory: AbstractAttachmentView.Factory): View? =
        if (context != null) {
            val thumbnail = bitmapThumbnail(thumbSize)
            if (thumbnail != null)
                if (thumbSize == ThumbSize.PREVIEW)
                    ImageView(context).apply { setImageBitmap(thumbnail) }
                else
                    viewFactory.create(context).apply { setImageBitmap(thumbnail) }
            else
                null
        } else {
            null
        }

    /**
     * Without a thumbnail, the default picture drawable is used, and !! throws if that resource
     * cannot be loaded.
     */
    override fun getPlayIconDrawable(context: Context, thumbSize: ThumbSize): Drawable =
        bitmapThumbnail(thumbSize)?.let {
            BitmapDrawable(context.resources, it)
        } ?: ContextCompat.getDrawable(context, R.drawable.attachment_picture_default)!!

    override fun launchPlayer(context: Context?, onFinish: (() -> Unit)?) {
        // do nothing
    }

    override fun isMyContentType(mimeType: String): Boolean = Companion.isMyContentType(mimeType)

    override val mimeGroup: String get() = Companion.mimeGroup

    /**
     * Defaults to false; saveToJSONObject writes it.
     */
    var isEditAsStamp = false

    companion object {
        /**
         * Order matters: composeFile names new files with the first entry's extension.
         */
        val mimeTypes = arrayOf(
            MimeType.pngImage,
            MimeType.jpgImage,
            MimeType.jpegImage,
            MimeType.gifImage
        )
        val mimes = mimeTypes.map { it.mime }
        val extensions = mimeTypes.map { it.ext }
        const val mimeGroup = "image"

        @JvmStatic
        fun composeFile(msgId: MsgId): File =
            Attachment.composeFile(
                msgId,
                AttachmentCachedEntity.Type.PICTURE.getNewFilePrefix(null),
                extensions[0]
            )

        @JvmStatic
        fun composeFilename(file: File?): Filename = composeFilename(file?.absolutePath)

        /**
         * Uses the given path or name when Filename.createOrNull accepts it; otherwise a new
         * picture filename is generated.
         */
        @JvmStatic
        fun composeFilename(fileOrFilename: String? = null): Filename =
            Filename.createOrNull(fileOrFilename)
                ?: Attachment.composeFilename(AttachmentCachedEntity.Type.PICTURE, true)

        @JvmStatic
        @Throws(MessagingException::class)
        fun isMyContentType(bp: Part): Boolean {
            // True as soon as the part reports any supported MIME type.
            mimes.forEach { if (bp.isMimeType(it)) return true }
            return false
        }

        fun isMyContentType(mimeType: String?): Boolean {
            // Exact, case-sensitive string comparison; a null mimeType matches nothing.
            mimes.forEach { if (it == mimeType) return true }
            return false
        }

        @JvmStatic
        fun isMyFileType(filename: Filename?): Boolean {
            if (filename == null)
                return false
            // The extension is lowercased before comparing, and a filename with no extension never
            // matches.
            extensions.forEach { if (filename.ext?.lowercase() == it) return true }
            return false
        }

        fun isMyExtension(ext: String?): Boolean {
            if (ext == null)
                return false
            return extensions.contains(ext.lowercase())
        }

        /**
         * Writes the bitmap to the attachment's file and then writes all thumbnails; any exception
         * is logged and gives null.
         */
        @JvmStatic
        fun create(bmp: Bitmap, filename: Filename?, date: Date, cid: String?, msgId: MsgId): PictureAttach? =
            try {
                val attach = PictureAttach(
                    filename ?: Attachment.composeFilename(AttachmentCachedEntity.Type.PICTURE, null),
                    date,
                    cid,
                    msgId
                )
                saveBitmapToFile(bmp, attach.file)
                attach.saveThumbs(bmp)
                attach
            } catch (e: JSONException) {
                Logger.w(e)
                null
            } catch (e: Exception) {
                Logger.w(e)
                null
            }

        @JvmStatic
        fun create(
            handler: DataHandler,
            filename: Filename,
            date: Date,
            cid: String?,
            msgId: MsgId
        ): PictureAttach? {
            // Decodes downsampled to the standard attachment dimensions, and an IOException
            // becomes null instead of propagating.
            val bitmap = try {
                ImageUtils.decodeSampledBitmapFromDataHandler(
                    handler,
                    DinamicDimensions.ATTACHMENT_STANDARD_WIDTH,
                    DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT
                )
            } catch (e: IOException) {
                Logger.w("msgId = $msgId", e)
                null
            }
            debugSaveBitmap(bitmap, filename = Filename.createOrFail("1_create.png"))
            // A failed decode yields null without creating an attachment or any file.
            return if (bitmap != null)
                create(bitmap, filename, date, cid, msgId)
            else
                null
        }
    }
}
