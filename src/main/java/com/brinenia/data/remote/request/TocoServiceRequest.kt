/*
 * Service request body sent as srvType and srvId, both non-null strings.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TocoServiceRequest(
    @field:Json(name = "srvType")
    val type: String,
    @field:Json(name = "srvId")
    val id: String
)
