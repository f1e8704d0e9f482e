/*
 * Models an error body whose required msg string becomes message.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerErrorResponse(
    @Json(name = "msg") val message: String
)
