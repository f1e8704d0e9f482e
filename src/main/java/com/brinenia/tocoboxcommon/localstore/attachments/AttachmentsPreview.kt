/*
 * Caches a per-message preview made of a tag, attachments, an optional bitmap and an isMore flag,
 * stored under a msgId-based key with a .prev suffix. writeTo serializes the fields with Java
 * object streams, writing each attachment as a JSON string. readFrom reads the fields back in the
 * same order and rebuilds the attachments through AttachmentEntityMapper. msgId is not written to
 * the stream and must be supplied by the caller on read.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import android.graphics.Bitmap

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.extensions.getInfo
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.cache.CacheKeyMsgId
import com.brinenia.tocoboxcommon.data.cache.CachedItem
import com.brinenia.tocoboxcommon.data.cache.Key
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.utils.SerialBitmap

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

data class AttachmentsPreview(
    val tag: String, val msgId: MsgId, val attachments: List<Attachment>,
    val bmp: Bitmap? = null, val isMore: Boolean
) : CachedItem, Serializable {
    override fun equals(other: Any?) =
        this === other ||
                (other is AttachmentsPreview &&
                        tag == other.tag &&
                        msgId == other.msgId &&
                        attachments == other.attachments &&
                        bmp == other.bmp &&
                        isMore == other.isMore)

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal previews hash
     * alike; isMore adds 1 or 0.
     */
    override fun hashCode() = (((tag.hashCode() * 31 + msgId.hashCode()) * 31 +
            attachments.hashCode()) * 31 + (bmp?.hashCode() ?: 0)) * 31 + (if (isMore) 1 else 0)

    override fun toString() = javaClass.simpleName +
            "($tag, $msgId, bmp=${bmp.getInfo()}, isMore=$isMore)"

    override val key: Key get() = CacheKey(msgId)

    /**
     * Keeps preview entries apart from other msgId-keyed cache items by appending .prev to the
     * base key.
     */
    class CacheKey(msgId: MsgId) : CacheKeyMsgId(msgId) {
        override val key: String get() = super.key + ".prev"
    }

    /**
     * The write order of tag, attachment JSON list, bitmap and isMore must match readFrom exactly.
     * A null bmp is replaced by a 1x1 placeholder. Closing the ObjectOutputStream also closes os.
     */
    override fun writeTo(os: OutputStream) {
        val oos = ObjectOutputStream(os)
        oos.writeObject(tag)
        oos.writeObject(attachments.map { it.saveToJSONObject().toString() })
        oos.writeObject(SerialBitmap(bmp ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444)))
        oos.writeBoolean(isMore)
        oos.close()
    }
    companion object {
        fun readFrom(
            attachmentEntityMapper: AttachmentEntityMapper,
            msgId: MsgId,
            instream: InputStream?
        ): AttachmentsPreview? {
            try {
                val ois = ObjectInputStream(instream)
                val tag: String = ois.readObject() as String
                val jsons: List<String> = ois.readObject() as List<String>
                val serBmp: SerialBitmap = ois.readObject() as SerialBitmap
                val isMore: Boolean = ois.readBoolean()
                return AttachmentsPreview(tag, msgId,
                    jsons.map {
                        Attachment.loadFromJSONObject(
                            attachmentEntityMapper,
                            JSONObject(it)
                        )
                    },
                    if (serBmp.bitmap.width == 1 && serBmp.bitmap.height == 1) null else serBmp.bitmap,
                    isMore
                )
            } catch (e: JSONException) {
                Logger.d(e)
            }

            return null
        }
    }
}
