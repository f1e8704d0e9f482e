/*
 * Pairs a shared URI and MIME type with an attachment that starts null and is set later.
 */
package com.brinenia.tocomail.localstore2.pendingdata

import com.brinenia.tocoboxcommon.data.attachments.UriMime
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment

data class SharingItem(val uriMime: UriMime, var attachment: Attachment? = null) {
    val attachmentUri get() = uriMime.uri
    val mimeType get() = uriMime.mimeType
}
