/*
 * Represents a stored message attachment whose file lives in a per-message directory and whose
 * persistent fields are mirrored into the inherited mJsonObj. The file path is derived from msgId
 * and origFilename and cached lazily. Changing msgId clears that cache, and updateMsgId moves or
 * copies the file on disk to match. Subclasses supply the MIME group, type tag, icon, view and
 * player behaviour. The companion builds default filenames and rebuilds concrete instances from
 * JSON through AttachmentEntityMapper, and equality and hashing go by absolute path alone.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.emptyMsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.localstore.StoreElement
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.ui.AbstractAttachmentView
import com.brinenia.tocoboxcommon.utils.getFilenameFromCurrentDate
import com.brinenia.tocoboxcommon.utils.inputStreamToFile

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Objects

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils
import org.json.JSONObject

abstract class Attachment : StoreElement {
    val origFilename: Filename
    /**
     * Stored in the JSON as whole seconds, so milliseconds are dropped: a time of 12 345 ms is
     * written as 12.
     */
    var date: Date = Date()
        set(value) {
            field = value
            mJsonObj.put("date", field.time / 1000)
        }
    /**
     * The initial value goes straight into the backing field without running the setter. Later
     * assignments clear the cached file and path so they are recomposed under the new message
     * directory.
     */
    var msgId: MsgId = emptyMsgId
        private set(value) {
            _file = null
            _absolutePath = null
            field = value
        }
    val cid: String?
    val isFileExists: Boolean
        get() = file.exists()
    val extension: String
        get() = file.extension
    val filename: String
        get() = origFilename.name
    val mimeType: MimeType
        get() = MimeType(contentType, extension)

    /**
     * Filled on first access of file and reset by the msgId setter, so a later read recomposes the
     * path for the current msgId.
     */
    private var _file: File? = null
    val file: File
        get() {
            if (_file == null) _file = composeFile(msgId, origFilename)
            return _file!!
        }
    private var _absolutePath: String? = null
    val absolutePath: String
        get() {
            if (_absolutePath == null) _absolutePath = file.absolutePath
            return _absolutePath!!
        }

    /**
     * Subclasses may widen this check; the base version only requires the file to be present on
     * disk.
     */
    open fun isValid() = file.exists()

    /**
     * The JSON is built first for the superclass. The date and msgId assignments then run their
     * setters, which rewrite date in the JSON and clear the path caches before any file access.
     */
    protected constructor(
        origFilename: Filename,
        date: Date,
        cid: String?,
        msgId: MsgId
    ) : super(
        JSONObject()
            .put("origFilename", origFilename.name)
            .put("date", date.time / 1000)
            .put("cid", cid)
            .put("msgId", msgId.value)
    ) {
        this.origFilename = origFilename
        this.date = date
        this.msgId = msgId
        this.cid = cid
        Logger.d("Attachment created: $this")
    }

    /**
     * Copies an external file into the store under that file's own name. takeThisFile runs after
     * the primary constructor, so file already resolves under the given msgId.
     */
    protected constructor(
        externalFile: File,
        date: Date,
        cid: String?,
        msgId: MsgId
    ) : this(Filename.createOrFail(externalFile), date, cid, msgId) {
        takeThisFile(externalFile)
    }

    /**
     * A failed copy is only logged, so construction still succeeds and isFileExists reports false
     * afterwards.
     */
    private fun takeThisFile(externalFile: File): Attachment {
        try {
            FileUtils.copyFile(externalFile, file)
        } catch (e: IOException) {
            Logger.d(e)
        }
        return this
    }

    /**
     * Writes the stream into the store location and returns this for chaining.
     */
    fun takeThisStream(inputStream: InputStream): Attachment {
        inputStream.inputStreamToFile(file)
        return this
    }

    /**
     * Hash and equality both use only absolutePath, so two attachments with the same filename
     * under the same msgId are equal even if their dates or cids differ.
     */
    override fun hashCode() = Objects.hash(absolutePath)

    override fun equals(other: Any?): Boolean =
        if (other is Attachment) absolutePath == other.absolutePath else false

    override fun toString() = """"${classNameQ()}{
                mOrigFilename="$origFilename",
                mFile="$file",
                mDate="$date",
                mMsgId="$msgId",
                mCid="$cid",
                getAbsolutePath()='$absolutePath'
        }"""

    protected abstract val mimeGroup: String
    /**
     * Recomputed on every read from mimeGroup and the file extension, e.g. mimeGroup image and
     * file a.jpg give image/jpg.
     */
    val contentType: String
        get() = generateMimeType()

    private fun generateMimeType() = "$mimeGroup/$extension"

    /**
     * Deletion runs on a background coroutine, so the file may still exist when this returns;
     * exceptions go to DefaultExceptionHandler.
     */
    open fun deleteFromDisk() {
        CoroutineScope(Dispatchers.Default + DefaultExceptionHandler()).launch {
            file.delete()
        }
    }

    /**
     * Пока файл существует - надо обновить поле msg_id и скопировать/переместить туда файл
     */
    open fun updateMsgId(newMsgId: MsgId, deleteSource: Boolean) {
        // Same id: nothing to relocate and the cached path stays valid.
        if (msgId == newMsgId) return
        // msgId is switched first so that file resolves to the new directory, then the old file is
        // moved or copied there. If that fails, msgId and its JSON entry are rolled back. When the
        // old file does not exist, nothing is copied and the new msgId is kept.
        val oldFile = file
        val oldMsgId = msgId
        msgId = newMsgId
        mJsonObj.put("msgId", msgId.value)
        if (oldFile.exists()) {
            try {
                if (deleteSource) FileUtils.moveFile(oldFile, file)
                else FileUtils.copyFile(oldFile, file)
            } catch (e: IOException) {
                Logger.w(e)
                msgId = oldMsgId
                mJsonObj.put("msgId", msgId.value)
            }
        }
    }

    abstract fun getPlayIconDrawable(context: Context, thumbSize: ThumbSize): Drawable

    abstract val type: AttachmentCachedEntity.Type
    @Throws(org.json.JSONException::class, IOException::class, javax.mail.MessagingException::class)
    override fun saveToJSONObject(): JSONObject {
        return mJsonObj.put("AttachmentType", type.name)
    }

    abstract fun makeAttachmentView(
        context: Context?,
        thumbSize: ThumbSize,
        viewFactory: AbstractAttachmentView.Factory
    ): View?

    abstract fun isMyContentType(mimeType: String): Boolean

    abstract fun launchPlayer(context: Context?, onFinish: (() -> Unit)?)

    companion object {
        private fun getDir(msgId: MsgId) = StoreUtils.getAttachmentDir(msgId)

        // Builds prefix_date.extension from the current date. A null prefix or extension drops
        // that part together with its separator, e.g. IMG and jpg give IMG_<date>.jpg, while both
        // null give just the date part.
        fun createDefaultFilename(prefix: String?, extension: String?): Filename {
            var ext = ""
            if (extension != null) ext = ".$extension"
            var pre = ""
            if (prefix != null) pre = "${prefix}_"
            val date = getFilenameFromCurrentDate()
            return Filename.createOrFail("$pre$date$ext")
        }

        internal fun composeFile(msgId: MsgId, filename: Filename): File =
            File(getDir(msgId), filename.name)

        internal fun composeFile(msgId: MsgId, prefix: String, extension: String): File =
            composeFile(msgId, createDefaultFilename(prefix, extension))

        // Prefix and extension come from the attachment type, and the prefix may vary with
        // isBrineniaContent.
        internal fun composeFilename(
            type: AttachmentCachedEntity.Type,
            isBrineniaContent: Boolean?
        ): Filename =
            createDefaultFilename(
                type.getNewFilePrefix(isBrineniaContent),
                type.getDefaultExtension()
            )


        // The entity is parsed from the JSON and turned into a concrete subclass by the mapper.
        // isEditAsStamp is then restored separately for PictureAttach, and only when the key is
        // present.
        @JvmStatic
        @Throws(java.io.UnsupportedEncodingException::class, javax.mail.MessagingException::class, org.json.JSONException::class)
        fun loadFromJSONObject(
            attachmentEntityMapper: AttachmentEntityMapper,
            json: JSONObject
        ): Attachment {
            val entity = AttachmentCachedEntity.loadFromJSONObject(json)
            val attachment = attachmentEntityMapper.map(entity)
            if (attachment is PictureAttach && json.has("isEditAsStamp"))
                attachment.isEditAsStamp = json.getBoolean("isEditAsStamp")

            return attachment
        }
    }
}
