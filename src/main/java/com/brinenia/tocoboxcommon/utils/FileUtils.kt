/*
 * Builds a date-based file name, creates an empty image file in a message's bucket, and copies a
 * stream into a file.
 */
package com.brinenia.tocoboxcommon.utils

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date

    fun getFilenameFromCurrentDate(): String = DateUtils.formatSafe(DateUtils.dateForFilename, Date())

    fun createImageFile(
        msgId: MsgId? = null
    ) : File {
        // Without a message id, a fresh directory name from StoreUtils is used as the bucket.
        val bucket = msgId ?: MsgId(StoreUtils.getNewFilesDirname())
        val file = PictureAttach.composeFile(bucket)
        // If the file already exists, it is kept as it is and still returned.
        file.createNewFile()
        return file
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, closes both streams and returns the byte
     * count; an empty stream yields 0.
     */
    fun InputStream.inputStreamToFile(outputFile: File): Long {
        use { input ->
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(4096)
                var read: Int = -1
                var totalBytes: Long = 0
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                    totalBytes += read
                }
                output.flush()
                return totalBytes
            }
        }
    }
