/*
 * Represents a video attachment and turns it into something a user can see or play. For the
 * preview size, it grabs a video frame, falls back to a second frame grabber when the first fails,
 * and centres a play icon on the frame using mergeToPin. It also copies a recorded or picked video
 * into its own file from an activity result, and hands that file to an external player. The
 * companion object matches MIME types and extensions, builds file names and the capture intent,
 * and creates instances from mail content.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.extensions.getInfo
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.InfoCollector
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.FileUtils
import com.brinenia.tocoboxcommon.utils.ImageUtils
import com.brinenia.tocoboxcommon.utils.VideoThumbnail
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import javax.activation.DataHandler
import javax.mail.MessagingException
import javax.mail.Part
import kotlin.math.max
import org.json.JSONException

class VideoAttach : Attachment {
    constructor(origFilename: Filename, date: Date, cid: String?, msgId: MsgId) : super(origFilename, date, cid, msgId)

    constructor(externalFile: File, date: Date, cid: String?, msgId: MsgId) : super(externalFile, date, cid, msgId)

    override val type get() = AttachmentCachedEntity.Type.VIDEO

    /**
     * A null context yields no view. Only ThumbSize.PREVIEW tries the thumbnail path. Every other
     * size, and a thumbnail path that produces nothing, gets a factory-built attachment view
     * instead.
     */
    override fun makeAttachmentView(context: Context?, thumbSize: ThumbSize, viewFactory: AbstractAttachmentView.Factory): View? {
        context ?: return null
        when (thumbSize) {
            ThumbSize.PREVIEW -> {
                Logger.d("path: $absolutePath")
                val thumbnail = preview(context, thumbSize)
                if (thumbnail != null) {
                    val view = makeVideoThumbnailView(context, thumbnail)
                    if (view != null) {
                        return view;
                    }
                }
                return makeVideoAttachmentView(context, viewFactory)
            }

            else -> return makeVideoAttachmentView(context, viewFactory)
        }
    }

    /**
     * On Android Q and later, the platform thumbnail is requested at the exact thumbSize. Any
     * Throwable drops it to null so that VideoThumbnail gets a try with absolutePath. The
     * resulting bitmap, possibly still null, always goes through mergeToPin.
     */
    fun preview(context: Context, thumbSize: ThumbSize): Bitmap? {
        var bmp: Bitmap? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                bmp = ThumbnailUtils.createVideoThumbnail(file, Size(thumbSize.width, thumbSize.height), null)
                Logger.i("retrieveVideoFrameFromVideo (ThumbnailUtils) thumbSize=${thumbSize} thumbnail=${bmp.getInfo()} absolutePath=${absolutePath}")
            } catch (e: Throwable) {
                bmp = null
                Logger.w(e)
            }
        }

        if (bmp == null) {
            try {
                bmp = VideoThumbnail.retrieveVideoFrameFromVideo(absolutePath)
                Logger.i("retrieveVideoFrameFromVideo (VideoThumbnail) thumbSize=${thumbSize} thumbnail=${bmp?.getInfo()} absolutePath=${absolutePath}")
            } catch (e: Throwable) {
                bmp = null
                Logger.w(e)
            }
        }
        Logger.i("retrieveVideoFrameFromVideo thumbSize=${thumbSize} thumbnail=${bmp?.getInfo()} absolutePath=${absolutePath}")

        // The play icon is passed as the pin. With no frame at all, mergeToPin still returns a
        // blank square with the icon centred on it.
        val playIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_attachment_play)
        // pinViewRatio is null, so mergeToPin fits the frame into a thumbSize.width by
        // thumbSize.width square. The width is used for both sides.
        return mergeToPin(bmp, playIcon, null, thumbSize.width)
    }


    /**
     * checkNotNull turns a missing drawable into an IllegalStateException instead of returning
     * null.
     */
    override fun getPlayIconDrawable(context: Context, thumbSize: ThumbSize): Drawable {
        return checkNotNull(ContextCompat.getDrawable(context, R.drawable.video_attachment_play))
    }

    /**
     * The factory view is bound to this attachment, so it reads its data from this instance.
     */
    private fun makeVideoAttachmentView(context: Context, viewFactory: AbstractAttachmentView.Factory): AbstractAttachmentView {
        return viewFactory.create(context)
                .also { it.setSource(this) }
    }

    private fun makeVideoThumbnailView(context: Context, thumbnail: Bitmap): View {
        val view = ImageView(context)
        view.setImageBitmap(thumbnail)
        return view
    }


    /**
     * The stream comes from the intent's data URI and is copied into this.file, overwriting it.
     * The method returns false when there is no URI, no resolver, no descriptor, or an
     * IOException.
     */
    fun saveVideoFileOnActivityResult(contentResolver: ContentResolver?, videoIntent: Intent): Boolean {
        lateinit var fis: FileInputStream
        lateinit var fos: FileOutputStream
        try {
            val videoUri = videoIntent.data ?: return false
            val assetFileDescriptor = contentResolver?.openAssetFileDescriptor(videoUri, "r")
            fis = assetFileDescriptor?.createInputStream() ?: return false
            fos = FileOutputStream(this.file)
            var read: Int?
            val bufferSize = 1024
            val buffers = ByteArray(bufferSize)
            // read returns -1 at end of stream, which ends the loop. For example, a 2500-byte
            // video is written as 1024, 1024 and 452 bytes.
            while (fis.read(buffers).also { read = it } > 0) {
                fos.write(buffers, 0, read!!)
            }
            return true
        } catch (e: IOException) {
            Logger.w(e)
            return false
        } finally {
            // A return inside finally overrides the earlier result. A close failure therefore
            // reports false even after a full copy.
            try {
                fis.close()
                fos.close()
            } catch (e: Exception) {
                Logger.w(e)
                return false
            }
        }
    }

    /**
     * A null context does nothing. onFinish runs right after the activity is started or the toast
     * is shown, not when playback ends.
     */
    override fun launchPlayer(context: Context?, onFinish: (() -> Unit)?) {
        context ?: return
        val ic = InfoCollector.create(context, file)
        val candidates = setOf(ic.mime, "video/$extension", "video/*").toList().filterNotNull()
        val orignalCandidates = listOfNotNull(ic.uri, Uri.parse(absolutePath), Uri.fromFile(file))
        // The candidate lists go only to addDebugData. The intent itself is built from the context
        // and file.
        val target = IntentFactory.create()
                .addDebugData(orignalCandidates, candidates)
                .createOutgoingViewIntent(context, file)
        if (target != null) {
            context.startActivity(target)
            onFinish?.invoke()
        } else {
            Toast.makeText(context, R.string.no_app_for_play_video, Toast.LENGTH_LONG).show()
            onFinish?.invoke()
        }
    }

    /**
     * Delegates to the exact-match string check in the companion.
     */
    override fun isMyContentType(mimeType: String) = Companion.isMyContentType(mimeType)

    override val mimeGroup: String get() = Companion.mimeGroup

    companion object {
        const val mimeGroup = "video"

        /**
         * These are compared as exact strings by the String overload of isMyContentType.
         */
        val mimeTypes = arrayOf("video/mp4", "video/quicktime", "video/mov", MimeType.videoWebm.mime)
        /**
         * The first entry, "mp4", is the extension that composeFile gives new files.
         */
        internal val extensions = listOf("mp4", "mov", MimeType.videoWebm.ext)

        @JvmStatic
        fun composeFile(msgId: MsgId) = Attachment.composeFile(msgId, AttachmentCachedEntity.Type.VIDEO.getNewFilePrefix(null), extensions[0])

        /**
         * A name that Filename accepts is used as is. Otherwise, a generated video name is
         * returned.
         */
        @JvmStatic
        fun composeFilename(fileOrFilename: String? = null) =
                Filename.createOrNull(fileOrFilename)
                        ?: Attachment.composeFilename(AttachmentCachedEntity.Type.VIDEO, null)

        /**
         * JavaMail's isMimeType ignores parameters and letter case. A part typed "VIDEO/MP4;
         * name=a" therefore still matches.
         */
        @JvmStatic
        @Throws(MessagingException::class)
        fun isMyContentType(bp: Part) = mimeTypes.any { bp.isMimeType(it) }

        /**
         * This overload uses plain equality. "video/mp4; codecs=x" or "Video/MP4" do not match.
         */
        fun isMyContentType(mimeType: String) = mimeTypes.any { mimeType == it }

        /**
         * Lowercasing makes "MOV" match. A null filename or extension gives null, which is not in
         * the list, so the result is false.
         */
        @JvmStatic
        fun isMyFileType(filename: Filename?) = filename?.ext?.lowercase() in extensions

        fun isMyExtension(ext: String?) = ext?.lowercase() in extensions

        // Draws the pin centred over the background; a missing background is replaced by an empty maxSize square
        private fun mergeToPin(background: Bitmap?, pin: Bitmap?, pinViewRatio: Float?, maxSize: Int): Bitmap {
            // Wraps a nullable bitmap. A missing one becomes a blank ARGB_8888 bitmap of the
            // default size, and width and height then report those defaults.
            class Bmp(private val bmpNullable: Bitmap?, private val defaultWidth: Int, private val defaultHeight: Int) {
                val bmp = bmpNullable ?: Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888)
                val width get() = bmpNullable?.width ?: defaultWidth
                val height get() = bmpNullable?.height ?: defaultHeight
            }

            val bmp1 = Bmp(background, maxSize, maxSize)
            // A missing pin becomes a 1x1 blank bitmap, so drawing it leaves the output unchanged.
            val bmp2 = Bmp(pin, 1, 1)

            data class BitmapInfo(var bmp: Bitmap?, val width: Int, val height: Int)

            val bmpInfo = if (pinViewRatio != null) {
                // larger side becomes pinViewRatio * the pin's larger side, keeping proportions
                val viewMaxSize = (max(bmp2.width, bmp2.height) * pinViewRatio).toInt()
                val max = max(bmp1.width, bmp1.height)
                // Example: a 100x80 pin with ratio 2 gives viewMaxSize 200. A 640x360 background
                // then gives newW 200 and newH 360*200/640 = 112 after integer division.
                val newW = bmp1.width * viewMaxSize / max
                val newH = bmp1.height * viewMaxSize / max
                BitmapInfo(null, newW, newH)
            } else {
                // The scaled bitmap itself becomes the output, so the pin is painted straight onto
                // it.
                val bmp = ImageUtils.scaleBitmapToFit(bmp1.bmp, maxSize, maxSize)
                BitmapInfo(bmp, bmp.width, bmp.height)
            }

            // Only the ratio branch creates a new bitmap, using the background's config.
            val bmpOut = bmpInfo.bmp ?: Bitmap.createBitmap(bmpInfo.width, bmpInfo.height, bmp1.bmp.config)

            val canvas = Canvas(bmpOut)
            // These offsets centre the pin. Example: a 320x180 output with a 64x64 pin gives 128
            // and 58. A pin larger than the output gets negative offsets and is clipped.
            val mid = ((bmpInfo.width - bmp2.width) / 2f)
            val midY = ((bmpInfo.height - bmp2.height) / 2f)
            // Only the newly created bitmap still lacks the background, which is stretched onto it
            // here from its full rectangle.
            if (bmpInfo.bmp == null) {
                canvas.drawBitmap(bmp1.bmp,
                        Rect(0, 0, bmp1.width, bmp1.height),
                        Rect(0, 0, bmpInfo.width, bmpInfo.height), null)
            }
            canvas.drawBitmap(bmp2.bmp, mid, midY, null)
            return bmpOut
        }


        @JvmStatic
        fun getVideoCaptureIntent(): Intent {
            // This action string is the value of MediaStore.ACTION_VIDEO_CAPTURE, and the extras
            // are MediaStore's duration, quality and size-limit keys.
            return Intent("android.media.action.VIDEO_CAPTURE")
                    .apply {
                        putExtra("android.intent.extra.durationLimit", 10)//seconds
                        putExtra("android.intent.extra.videoQuality", 0)// 0=> low quality
                        // The L suffix makes this a Long of 13,631,488 bytes.
                        putExtra("android.intent.extra.sizeLimit", 13 * 1024 * 1024L)// 13Mb
                    }
        }

        @JvmStatic
        fun create(handler: DataHandler, filename: Filename, date: Date, cid: String?, msgId: MsgId): VideoAttach? {
            val vAttach = try {
                VideoAttach(filename, date, cid, msgId)
            } catch (e: JSONException) {
                Logger.w(e)
                return null
            }

            try {
                FileUtils.InputStreamToFile(handler.inputStream, vAttach.file)
            } catch (e: IOException) {
                Logger.w(e)
                return null
            }

            return vAttach
        }


    }
}
