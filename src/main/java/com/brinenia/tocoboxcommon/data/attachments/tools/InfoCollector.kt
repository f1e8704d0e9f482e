/*
 * Describes what is known about an attachment (file, URI, MIME data, name and extension), any of
 * which may be null, and builds the implementation.
 */
package com.brinenia.tocoboxcommon.data.attachments.tools

import android.content.Context
import android.net.Uri
import java.io.File

interface InfoCollector {

    val file: File?

    val uri: Uri?

    val mime: String?

    val mimeType: MimeType?

    val filename: Filename?

    val ext: String?

    companion object {

        // No filename is passed here, so the implementation derives one from the URI query or the
        // file.
        fun create(
            context: Context?,
            file: File? = null,
            uri: Uri? = null,
            mimeType: MimeType? = null
        ): InfoCollector =
            InfoCollectorImpl(
                context = context,
                file = file,
                uri = uri,
                mimeType = mimeType
            )
    }
}
