/*
 * Holds a message count and the message list parsed from the total and messages keys.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminMessagesResponseEntity(
    @field:Json(name = "total")
    val total: Int,
    @field:Json(name = "messages")
    val messages: List<MessageResponseEntity>
)
