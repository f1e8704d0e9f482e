package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the `notifyEmails` array sent with [EditFamilySettingsRequest].
 */
@JsonClass(generateAdapter = true)
data class FamilyEmailRequest(
    @Json(name = "email") val email: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null,
)
