/*
 * Decodes a photo file into a bitmap downsampled toward the handler's standard attachment size,
 * deletes the file, scales the bitmap to fit that size and wraps it as a picture attachment. The
 * attachment goes back through the shared reference, which is left untouched if decoding fails,
 * and is then marked for stamp editing with its thumbnail refreshed.
 */
package com.brinenia.tocomail.presentation.emailwrite

import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.utils.ImageUtils
import java.io.File
import java.util.Objects
import kotlin.jvm.internal.Ref

class CameraPictureAttachJob(private val handler: EmailWriteAttachmentsHandler, private val photoFile: File, private val attachment: Ref.ObjectRef<PictureAttach?>) {
    suspend fun run() {
        var result = ImageUtils.decodeSampledBitmapFromFile(photoFile, handler.attachmentStandardWidth, handler.attachmentStandardHeight)
        // The file is deleted before the null check, so it is gone even when decoding fails.
        photoFile.delete()
        val filename = PictureAttach.composeFilename(photoFile.name)
        val diag = "Null value!!!"
        // priority 5 is a warning
        if (result == null) Logger.log(5, diag)
        if (result != null) {
            val resultWidth = handler.attachmentStandardWidth
            val resultHeight = handler.attachmentStandardHeight
            val scaledResult = ImageUtils.scaleBitmapToFit(result, resultWidth, resultHeight)
            // Recycle the unscaled bitmap only when scaling returned a new one, since recycling
            // the same object would free the bitmap being attached.
            if (scaledResult != result) {
                result.recycle()
                result = scaledResult
            }
            attachment.element = handler.createPictureAttach(result, filename)
            // A null attachment only logs a warning, unless the debug flag asks for a rethrow.
            try {
                val element = attachment.element
                Objects.requireNonNull(element)
                element!!
            } catch (e: NullPointerException) {
                Logger.w(null, e)
                if (DebugUtils.isCrashByNotFatalExceptions()) {
                    Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                    throw e
                }
            }
            attachment.element?.isEditAsStamp = true
            attachment.element?.forceUpdateThumb()
        }
    }
}
