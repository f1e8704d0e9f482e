/*
 * Writes Bitmaps to files, picking the compression format and quality from the file's extension.
 * debugSaveBitmap is a test-only entry point: it builds a path in the debug directory and passes
 * it to the public saveBitmapToFile. That method maps the extension to a format and calls the
 * private overload. The overload opens a stream, compresses, closes, has StoreUtils scan the file,
 * and returns the file, or null on any failure.
 */
package com.brinenia.tocoboxcommon.utils

import android.graphics.Bitmap
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

    fun debugSaveBitmap(
        bmp: Bitmap?,
        filename: Filename
    ) {

        // Does nothing unless image-parsing testing is switched on in DebugUtils.
        if (!DebugUtils.isTestingImageParsing()) return

        if (bmp == null) {
            Logger.w("Bitmap is null ($filename)")
        } else {

            val file = File(StoreUtils.getDebugDir(), filename.name)
            val res = saveBitmapToFile(bmp, file)

            if (res != null) {
                Logger.d("Bitmap saved to \"${file.absolutePath}\"")
            } else {
                Logger.e("Error saving Bitmap to \"${file.absolutePath}\"")
            }
        }

    }

    private fun saveBitmapToFile(
        bmp: Bitmap?,
        file: File?,
        format: Bitmap.CompressFormat,
        quality: Int
    ): File? {

        if (bmp == null || file == null) return null

        Logger.d("saveBitmapToFile file = ${file.absolutePath}")
        // Missing parent directories are created here; if that fails, the FileOutputStream
        // constructor throws and the method returns null.
        file.parentFile?.mkdirs()
        var out: FileOutputStream? = null

        try {
            out = FileOutputStream(file)
            bmp.compress(format, quality, out)
            out.flush()
            out.close()
            StoreUtils.scanPhoto(file)
            return file
        } catch (e: Exception) {
            // Any exception, including one from scanPhoto, is logged and ends in the null return
            // below.
            Logger.w(e)
        } finally {
            try {
                // Closes the stream on paths where an exception skipped the close above.
                out?.close()
            } catch (e: IOException) {
                Logger.w(e)
            }
        }

        return null

    }

    fun saveBitmapToFile(
        bmp: Bitmap?,
        file: File?
    ): File? {

        if (bmp == null || file == null) return null

        // Lowercased so that upper-case extensions still match the MimeType entries below.
        val ext = file.extension.lowercase(Locale.getDefault())

        // An extension matching none of the three MimeType entries, including an empty one, falls
        // back to PNG at quality 100.
        val (format: Bitmap.CompressFormat, quality: Int) =
            when (ext) {
                MimeType.pngImage.ext -> Pair(Bitmap.CompressFormat.PNG, 100)
                MimeType.jpgImage.ext -> Pair(Bitmap.CompressFormat.JPEG, 80)
                MimeType.jpegImage.ext -> Pair(Bitmap.CompressFormat.JPEG, 80)
                else -> Pair(Bitmap.CompressFormat.PNG, 100)
            }

        return saveBitmapToFile(bmp, file, format, quality)

    }
