package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The public profile of a user of the service; only the avatar is read.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResponse(
    @Json(name = "avatar")
    val avatar: String? = null
)
