package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The family's notification e-mails, under the key that EditFamilySettingsRequest sends them.
 */
@JsonClass(generateAdapter = true)
data class UserFamilySettingsResponseEntity(
    @Json(name = "notifyEmails")
    val emails: List<FamilyEmailSettingsResponseEntity> = emptyList()
)
