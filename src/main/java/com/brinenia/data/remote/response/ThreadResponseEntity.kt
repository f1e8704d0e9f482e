/*
 * Single thread response: an optional id and total, each null when the key is absent.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreadResponseEntity(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "total")
    val total: Int? = null,
)
