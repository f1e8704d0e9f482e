/*
 * Carries a message's plain text, optional HTML and cached attachments.
 */
package com.brinenia.tocomail.data.model

import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity

data class MessageEntity(
    val text: String,
    val textHtml: String?,
    val attachments: List<AttachmentCachedEntity>)
