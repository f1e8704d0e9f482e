package com.brinenia.tocoboxcommon.data.attachments.tools

/**
 * The top-level part of a MIME type, e.g. "video".
 */
class MimeGroup(val group: String) {

    fun isVideo(): Boolean = group.equals("video", ignoreCase = true)
}
