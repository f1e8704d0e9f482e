/*
 * Message and thread ids of a saved draft, both possibly null.
 */
package com.brinenia.data.entity

data class SaveDraftResultEntity(
    val messageId: String?,
    val threadId: String?
)
