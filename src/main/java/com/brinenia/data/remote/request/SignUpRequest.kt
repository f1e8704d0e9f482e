/*
 * Holds sign-up data for JSON: login goes out under key id and forwardQuarantineToEmail under
 * forwardQrtnToEmail, and all four values are non-null.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    @field:Json(name = "id")
    val login: String,
    @field:Json(name = "password")
    val password: String,
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "forwardQrtnToEmail")
    val forwardQuarantineToEmail: Boolean
)
