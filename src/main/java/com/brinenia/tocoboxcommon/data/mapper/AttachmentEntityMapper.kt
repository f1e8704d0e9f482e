/*
 * Converts between Attachment objects and their cached entities. toEntity copies fields one to
 * one. map rebuilds the Attachment subclass for the stored kind, passes it to an optional
 * callback, then reads the MIME type of its file. If that MIME type belongs to another kind, map
 * rebuilds the attachment as that kind. The injected app is used only for its context in that MIME
 * lookup.
 */
package com.brinenia.tocoboxcommon.data.mapper

import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.FreeAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach

import java.util.Date

import javax.inject.Inject

import org.json.JSONException

class AttachmentEntityMapper @Inject constructor(val app: App) {

    /**
     * The date is stored as milliseconds through Date.time, which map turns back into a Date.
     */
    fun toEntity(attachment: Attachment): AttachmentCachedEntity {
        return AttachmentCachedEntity(
            attachment.msgId.value,
            attachment.origFilename.name,
            attachment.date.time,
            attachment.cid,
            attachment.type
        )
    }

    /**
     * @param copyFileCallback - called with the created attachment before its MIME type is checked
     */
    @JvmOverloads
    fun map(entity: AttachmentCachedEntity, copyFileCallback: ((Attachment) -> Unit)? = null): Attachment {
        // createOrFail may throw on the stored name, and map does not catch it.
        val filename = Filename.createOrFail(entity.originFileName)
        // A null date becomes the current time.
        val date = if (entity.date != null) Date(entity.date) else Date()
        val attachment = createAttachment(filename, date, entity.cid, MsgId(entity.messageId), entity.type)
        // The callback runs before the MIME check, so whatever it puts at attachment.file is what
        // MimeType.create reads.
        copyFileCallback?.invoke(attachment)
        val m = MimeType.create(app.applicationContext, attachment.file)
        // A null MIME result keeps the attachment as built from the stored kind.
        if (m != null) {
            // if mime doesn't fit
            if (!attachment.isMyContentType(m.mime)) {
                // Checks run in the order video, audio, picture, each skipped for the class
                // already built. For example, a PictureAttach whose file reports a video MIME
                // becomes VIDEO. A MIME type no class claims turns any non-free attachment into
                // FREE; for a FreeAttach the result is null and the original is kept.
                val type: AttachmentCachedEntity.Type? = when {
                    attachment !is VideoAttach && VideoAttach.isMyContentType(m.mime) -> AttachmentCachedEntity.Type.VIDEO
                    attachment !is AudioAttach && AudioAttach.isMyContentType(m.mime) -> AttachmentCachedEntity.Type.AUDIO
                    attachment !is PictureAttach && PictureAttach.isMyContentType(m.mime) -> AttachmentCachedEntity.Type.PICTURE
                    attachment !is FreeAttach -> AttachmentCachedEntity.Type.FREE
                    else -> null
                }
                if (type != null)
                    // The rebuilt attachment reuses the same name, date, cid and message id, and
                    // the callback is not called again for it.
                    return createAttachment(filename, date, entity.cid, MsgId(entity.messageId), type)
            }
        }
        return attachment
    }

    @Throws(JSONException::class)
    private fun createAttachment(name: Filename, date: Date, cid: String?, msgId: MsgId, type: AttachmentCachedEntity.Type): Attachment {
        // The when covers all four kinds, so adding a Type value needs a new branch here.
        return when (type) {
            AttachmentCachedEntity.Type.PICTURE -> PictureAttach(name, date, cid, msgId)
            AttachmentCachedEntity.Type.AUDIO -> AudioAttach(name, date, cid, msgId)
            AttachmentCachedEntity.Type.VIDEO -> VideoAttach(name, date, cid, msgId)
            AttachmentCachedEntity.Type.FREE -> FreeAttach(name, date, cid, msgId)
        }
    }
}
