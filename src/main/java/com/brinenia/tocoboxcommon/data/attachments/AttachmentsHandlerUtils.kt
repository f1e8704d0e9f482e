/*
 * Turns content uris into a Bitmap or an Attachment. decodeExternalUri first decodes the whole
 * stream behind the uri. Only if that yields nothing does it resolve a file through InfoCollector
 * and pass it with the given width and height to ImageUtils.decodeSampledBitmapFromFile.
 * handleNotImageAttach runs on the IO dispatcher, builds an AttachmentCachedEntity from the
 * message id and a file name, maps it to an Attachment and hands it the opened stream. Both return
 * null when the context is null or nothing could be read.
 */
package com.brinenia.tocoboxcommon.data.attachments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.attachments.tools.InfoCollector
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.utils.ImageUtils

import java.io.File
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun decodeExternalUri(context: Context?, attachmentStandardWidth: Int, attachmentStandardHeight: Int, uri: Uri?): Bitmap? {
    if (context == null) return null
    if (uri == null) return null
    // Any throwable from opening or decoding is reported to Logger and becomes null, so the file
    // fallback below still runs.
    var bitmapFromStream: Bitmap? = try {
        val stream: InputStream? = context.contentResolver.openInputStream(uri)
        stream?.use {
            val bitmap = BitmapFactory.decodeStream(it)
            it.close()
            bitmap
        }
    } catch (t: Throwable) {
        Logger.notifyError(Failure.JustMessage(null, t))
        null
    }
    Logger.d("bitmapFromStream = $bitmapFromStream")
    if (bitmapFromStream == null) Logger.log(Log.WARN, "Null value!!!")
    if (bitmapFromStream != null) return bitmapFromStream

    // Fall back to decoding the file behind the uri
    val imageUri: Uri? = uri
    // If InfoCollector gives no file for the uri, no decode is tried and the function returns
    // null.
    val imagePath: File? = InfoCollector.create(context, null, imageUri, null).file
    Logger.d("imageUri = $imageUri imagePath = $imagePath")
    val bitmapFromFile: Bitmap? = imagePath?.let { ImageUtils.decodeSampledBitmapFromFile(it, attachmentStandardWidth, attachmentStandardHeight) }
    Logger.d("bitmapFromFile = $bitmapFromFile")
    if (bitmapFromFile == null) Logger.log(Log.WARN, "Null value!!!")
    if (bitmapFromFile != null) return bitmapFromFile
    return null
}

suspend fun handleNotImageAttach(context: Context?, uri: Uri?, mimeType: MimeType?, msgId: MsgId?): Attachment? {
    if (context == null) return null
    var newAttachment: Attachment? = null
    Logger.d("handleNotImageAttach uri = $uri, mimeType = $mimeType, msgId = $msgId, contentResolver = ${context.contentResolver}")
    // The lookup and stream opening run on the IO dispatcher. The result leaves through
    // newAttachment, which stays null if no stream opens.
    withContext(Dispatchers.IO) {
        val ic = InfoCollector.create(context, null, uri, mimeType)
        // Without a message id, a new files directory name from StoreUtils is used as messageId.
        // Without a collected file name, a default name is built from the mime type's prefix and
        // extension. An unknown mime type gives type FREE.
        context.contentResolver.openInputStream(uri)?.let { inputStream ->
            newAttachment = AttachmentEntityMapper(TheApp.getInstance() as App).map(
                AttachmentCachedEntity(
                    messageId = msgId?.value ?: StoreUtils.getNewFilesDirname(),
                    originFileName = ic.filename?.name
                        ?: Attachment.createDefaultFilename(mimeType?.mapToAttachmentType()?.getNewFilePrefix(false), mimeType?.ext).name,
                    System.currentTimeMillis(),
                    null,
                    type = mimeType?.mapToAttachmentType() ?: AttachmentCachedEntity.Type.FREE
                )
            ) {
                // The open stream goes to the mapped attachment through the mapper's callback;
                // this function does not close it.
                it.takeThisStream(inputStream)
            }
        }
    }
    return newAttachment
}
