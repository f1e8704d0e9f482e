/*
 * Carries the old and new passwords, serialised under the JSON keys current and new.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserChangePasswordRequest(

    @field:Json(name = "current")
    val oldPassword: String,
    @field:Json(name = "new")
    val newPassword: String
)
