package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that registers a device push token. [version] is sent as `ver`.
 */
@JsonClass(generateAdapter = true)
data class SendPushTokenRequest(
    @Json(name = "platform") val platform: String?,
    @Json(name = "devToken") val devToken: String,
    @Json(name = "ver") val version: String?,
)
