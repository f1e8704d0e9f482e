/*
 * Holds the nullable message text mapped to the JSON key "msg".
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleResponse(
    @Json(name = "msg")
    val message: String?
)
