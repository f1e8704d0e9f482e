/*
 * AttachmentCachedEntity holds the cached record of one attachment: its message id, original file
 * name, date in milliseconds, content id and kind. The nested Type maps each kind to a display
 * name, a file-name prefix and a default extension. It also turns a stored string into a kind
 * without throwing. loadFromJSONObject builds a record from a JSON object, falling back step by
 * step when keys are missing or unreadable.
 */
package com.brinenia.tocoboxcommon.data.local.model

import com.brinenia.core.android.data.fields.emptyMsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach

import java.io.File
import java.io.UnsupportedEncodingException

import javax.mail.MessagingException

import org.json.JSONException
import org.json.JSONObject

data class AttachmentCachedEntity(
    val messageId: String,
    val originFileName: String,
    val date: Long?,
    val cid: String?,
    val type: Type
) {

    enum class Type {
        PICTURE, AUDIO, VIDEO, FREE;

        companion object {
            const val ATTACHMENT_TYPE_KEY = "AttachmentType"
            /**
             * Null, or any string that is neither an exact enum name nor "PICT", gives FREE. So
             * "PICTURE" and "PICT" both map to PICTURE, while "picture" gives FREE because valueOf
             * is case-sensitive.
             */
            fun createSafe(value: String?): Type {
                return if (value == null) {
                    FREE
                } else
                    try {
                        Type.valueOf(value)
                    } catch (e: Exception) {
                        when (value) {
                            "PICT" -> PICTURE
                            else -> FREE
                        }
                    }
            }
        }

        fun getReadableName(): String {
            return when (this) {
                PICTURE -> "picture"
                AUDIO -> "recording"
                VIDEO -> "video"
                else -> "attachment"
            }
        }

        /**
         * Only AUDIO looks at the flag: true gives "Voice", while false or null gives "Music".
         * FREE gets an empty prefix.
         */
        fun getNewFilePrefix(isBrineniaContent: Boolean?): String {
            return when (this) {
                PICTURE -> "Picture"
                AUDIO -> if (isBrineniaContent == true) "Voice" else "Music"
                VIDEO -> "Video"
                else -> ""
            }
        }

        /**
         * The first entry of each attachment class's extensions list is the default, so the order
         * of that list matters. FREE has no default extension.
         */
        fun getDefaultExtension(): String {
            return when (this) {
                PICTURE -> PictureAttach.extensions[0]
                AUDIO -> AudioAttach.extensions[0]
                VIDEO -> VideoAttach.extensions[0]
                else -> ""
            }
        }

    }


    companion object {
        @Throws(UnsupportedEncodingException::class, MessagingException::class, JSONException::class)
        fun loadFromJSONObject(json: JSONObject): AttachmentCachedEntity {
            // Unlike the other keys, a missing AttachmentType key throws JSONException out of this
            // method, because this getString call sits outside any try.
            val type: Type = Type.createSafe(json.getString(Type.ATTACHMENT_TYPE_KEY))
            var filename: Filename? = null
            // The name is read from origFilename first, then from the path under "file". Each
            // failure is logged as a warning before the next source is tried.
            try {
                filename = Filename.createOrFail(json.getString("origFilename"))
            } catch (e: Exception) {
                Logger.w(e)
                if (json.has("file")) {
                    try {
                        filename = Filename.createOrFail(File(json.getString("file")))
                    } catch (se: Exception) {
                        Logger.w(se)
                    }
                }
            }
            // When neither key yields a usable name, a name is composed from the type alone.
            if (filename == null) {
                filename = Attachment.composeFilename(type, null)
            }
            val date: Long
            date = try {
                // Stored dates are in seconds, so 5 becomes 5000 ms. A missing or non-numeric
                // value falls back to the current time.
                json.getLong("date") * 1000 // seconds to milliseconds
            } catch (e: JSONException) {
                System.currentTimeMillis()
            }
            val cid: String?
            cid = try {
                json.getString("cid")
            } catch (e: JSONException) {
                null
            }
            val msgId: String
            msgId = try {
                json.getString("msgId")
            } catch (e: JSONException) {
                emptyMsgId.value
            }
            return AttachmentCachedEntity(msgId, filename.name, date, cid, type)
        }

    }

}
