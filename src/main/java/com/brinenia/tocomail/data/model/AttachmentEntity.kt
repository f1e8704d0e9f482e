/*
 * Records one attachment: its message id, file path and kind.
 */
package com.brinenia.tocomail.data.model

data class AttachmentEntity(
    val messageId: String,
    val filePath: String,
    val type: Type,

    ) {
    enum class Type { Picture, Audio, Video, File }


}
