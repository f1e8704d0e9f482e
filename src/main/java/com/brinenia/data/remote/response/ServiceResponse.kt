/*
 * Maps the optional srvId and srvType strings of a JSON object onto same-named properties.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceResponse(
    @Json(name = "srvId") val srvId: String?,
    @Json(name = "srvType") val srvType: String?
)
