/*
 * Represents an audio attachment of a message: it reports the AUDIO type and the "audio" MIME
 * group, and its companion decides whether a MIME part, MIME string, filename or extension counts
 * as audio. Recognition uses two fixed lists, full MIME types and lowercase extensions, so the
 * checks agree only as far as those lists overlap. The companion also builds default filenames and
 * files. Its create method constructs an instance first and then streams the part's data into that
 * instance's file.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.FileUtils

import java.io.File
import java.io.IOException
import java.util.Date

import javax.activation.DataHandler
import javax.mail.MessagingException
import javax.mail.Part

import org.json.JSONException

class AudioAttach : Attachment {

    override val type
        get() = AttachmentCachedEntity.Type.AUDIO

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
        // A missing context gives no view instead of an exception.
        context ?: return null
        // The factory's view is bound to this attachment before it is returned, and the cast
        // requires that view to be a View.
        return viewFactory.create(context).also {
            it.setSource(this)
        } as View
    }

    override fun getPlayIconDrawable(context: Context, thumbSize: ThumbSize): Drawable {
        return ContextCompat.getDrawable(context, R.drawable.audio_attachment)!!
    }

    override fun launchPlayer(context: Context?, onFinish: (() -> Unit)?) {
        // TODO! player
    }

    /**
     * This is an exact, case-sensitive string match, so a value carrying parameters such as
     * "audio/mpeg; name=x" is not recognised here.
     */
    override fun isMyContentType(mimeType: String): Boolean {
        return Companion.isMyContentType(mimeType)
    }

    companion object {

        const val mimeGroup = "audio"

        val mimeTypes = arrayOf("audio/mpeg", "audio/mp3", "audio/wav", "audio/x-wav", "audio/3gpp", "audio/mp4", MimeType.audioWebm.mime)

        internal val extensions = listOf("mp3", "wav", "3gp", MimeType.audioWebm.ext)

        @JvmStatic
        @Throws(MessagingException::class)
        fun isMyContentType(bp: Part): Boolean {
            // JavaMail's isMimeType ignores parameters and case, so this overload is more lenient
            // than the string overload below.
            for (it in mimeTypes) {
                if (bp.isMimeType(it)) {
                    return true
                }
            }
            return false
        }

        fun isMyContentType(mimeType: String): Boolean {
            for (it in mimeTypes) {
                if (mimeType == it) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isMyFileType(filename: Filename?) : Boolean {
            filename ?: return false
            for (it in extensions) {
                // A filename without an extension never matches; "SONG.MP3" lowercases to "mp3"
                // and matches.
                if (filename.ext?.toLowerCase() == it) {
                    return true;
                }
            }
            return false;
        }

        fun isMyExtension(ext: String?) : Boolean {
            ext ?: return false
            // For example, "WAV" becomes "wav", which is in the list.
            return extensions.contains(ext.toLowerCase())
        }

        @JvmStatic
        fun composeFilename(fileOrFilename: String? = null, isBrineniaContent: Boolean): Filename {
            // The caller's name is kept when it parses into a Filename; otherwise a generated
            // AUDIO name is used.
            return Filename.createOrNull(fileOrFilename) ?: Attachment.composeFilename(type = AttachmentCachedEntity.Type.AUDIO, isBrineniaContent = isBrineniaContent)
        }

        @JvmStatic
        fun composeFile(msgId: MsgId, isBrineniaContent: Boolean): File {
            // The extension is always extensions[0], "mp3", whatever the real encoding of the
            // content.
            return Attachment.composeFile(msgId, AttachmentCachedEntity.Type.AUDIO.getNewFilePrefix(isBrineniaContent), extensions[0])
        }

        @JvmStatic
        fun create(handler: DataHandler, filename: Filename, date: Date, cid: String?, msgId: MsgId): AudioAttach? = try { AudioAttach(filename, date, cid, msgId) } catch (err: JSONException) { Logger.w(err); null }
                ?.also {
                    // A constructor failure has already produced null, so this copy runs only for
                    // a built instance.
                    try {
                        FileUtils.InputStreamToFile(handler.inputStream, it.file)
                    } catch (e: IOException) {
                        Logger.w(e)
                        // This returns from create itself, because also is inline, so the
                        // half-written instance is dropped.
                        return null
                    }
                }
    }
}
