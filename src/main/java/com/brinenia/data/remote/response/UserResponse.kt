package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any key may be absent.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "bday")
    val bday: String? = null,
    @Json(name = "services")
    val services: List<ServiceResponse>? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "uiLevel")
    val uiLevel: String? = null,
    @Json(name = "authType")
    val authType: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "pControl")
    val pControl: Boolean? = null
)
