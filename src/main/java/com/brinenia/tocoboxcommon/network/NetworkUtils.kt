/*
 * Downloads the resource at a URI on the IO dispatcher into a file named by the given Filename,
 * inside the directory StoreUtils returns for the stored app context. It returns that file, or
 * null after logging when any step throws, including the connect, the directory lookup or the
 * copy.
 */
package com.brinenia.tocoboxcommon.network

import android.net.Uri
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun download(uri: Uri, filename: Filename): File? {
    return withContext(Dispatchers.IO) {
        try {
            // A URI string that URL cannot parse, or whose scheme it does not support, throws here
            // and ends in the outer catch, which returns null.
            val url = URL(uri.toString())
            val connection = url.openConnection()
            connection.connect()
            // The 8 KB buffer wraps the connection stream, so the 1 KB reads below are served
            // mostly from memory.
            val input = BufferedInputStream(connection.getInputStream(), 8 * 1024)
            val file =
                File(
                    StoreUtils.getDirFile(
                        TheApp.getStorredContext(),
                        StoreUtils.getNewFilesDirname(),
                    ),
                    filename.name,
                )
            Logger.i("downloaded file = $file")
            // use closes the network stream whether or not the copy succeeds.
            input.use {
                val output = file.let { FileOutputStream(it) }
                try {
                    output.use {
                        val data = ByteArray(1024)
                        var count: Int
                        // read returns -1 at end of stream, and otherwise count is the bytes read
                        // this pass, which can be fewer than 1024, so only that many are written.
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                        output.flush()
                    }
                } catch (e: Exception) {
                    // A failed write deletes the partial file and rethrows, so the outer catch
                    // logs the error and the caller gets null rather than a truncated file.
                    file.delete()
                    throw e
                }
            }

            file
        } catch (e: Exception) {
            Logger.e("Error: ", e)
            null
        }
    }
}
