/*
 * Declares storage for message attachments keyed by MsgId: adding audio, video and picture items,
 * finding, replacing, trimming and deleting them, and moving them to a new MsgId. It also covers a
 * remembered last picture, an account-change check and loading or flushing a LocalStore. Instances
 * are reached through dependency injection or the deprecated INSTANCE field.
 */
package com.brinenia.tocoboxcommon.data.repository.attachments

import android.content.Context
import android.graphics.Bitmap
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.localstore.LocalStore
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import org.json.JSONException
import java.io.File

interface AttachmentsRepository {
    fun getAttachmentEntityMapper(): AttachmentEntityMapper

    fun isAccountChanged(account: Login): Boolean

    fun setEdited()
    fun flush(context: Context)
    fun LoadLocaly(context: Context, postfix: String): LocalStore
    fun addAudioAttach(msgId: MsgId): AudioAttach?
    fun addVideoAttach(msgId: MsgId): VideoAttach?
    fun addPicture(bmp: Bitmap, filename: Filename, msgId: MsgId): PictureAttach?
    fun addAttachment(att: Attachment): Boolean
    fun addAttachments(atts: List<Attachment>)
    fun clearAttachments(messageId: MsgId)
    /**
     * The Class<out Attachment> argument accepts any Attachment subclass, such as
     * PictureAttach::class.java.
     */
    fun keepSingleAttachment(messageId: MsgId, cl: Class<out Attachment>): Attachment?
    fun findAttachmentsByMessageId(msgId: MsgId): List<Attachment>
    @Throws(JSONException::class)
    fun setAttachments(messageId: MsgId, attachments: List<Attachment>)
    fun deleteAttachments(messageId: MsgId)
    fun touchPictureByFilename(file: File?): Boolean
    fun clearLastPicture()
    fun setLastPicture(picture: PictureAttach?)
    fun getLastPicture():PictureAttach?
    fun hasAttach(att: Attachment):Boolean
    @Throws(JSONException::class)
    fun updateMsgId(oldMsgId: MsgId, newMsgId: MsgId)
    @Throws(JSONException::class)
    fun updateMsgId(attachment: Attachment, newMsgId: MsgId)
    @Throws(JSONException::class)
    fun updateMsgId(oldMsgId: MsgId, newMsgId: MsgId, deleteSource: Boolean)
    @Throws(JSONException::class)
    fun updateMsgId(attachment: Attachment, newMsgId: MsgId, deleteSource: Boolean)
    fun deleteAttachment(attachment: Attachment)
    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun deleteAllOutgoingFoldersExceptThis(existedMsgIds: Set<String>)

    companion object {
        @Deprecated("Use DI.")
        var INSTANCE: AttachmentsRepository? = null
    }
}
