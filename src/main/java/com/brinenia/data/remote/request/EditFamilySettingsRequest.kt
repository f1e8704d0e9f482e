package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Edit family settings request to the api
 */
@JsonClass(generateAdapter = true)
data class EditFamilySettingsRequest(
    @Json(name = "notifyEmails")
    val emails: List<FamilyEmailRequest>
)
