/*
 * Thread list response: optional total and unread counts plus message entries, each null when
 * absent.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreadListResponseEntity(
    @Json(name = "total")
    val total: Int? = null,
    @Json(name = "unread")
    val unread: Int? = null,
    @Json(name = "messages")
    val messages: List<MessageResponseEntity>? = null,
)
