/*
 * Holds family email settings: an email address and an enabled flag, both null by default.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyEmailSettingsResponseEntity(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "enabled")
    val enabled: Boolean? = null,
)
