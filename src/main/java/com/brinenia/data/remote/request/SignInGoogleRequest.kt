/*
 * Holds one token string for JSON, serialized under key token.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInGoogleRequest(
    @field:Json(name = "token")
val token: String
)
