package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Edit family admin request to the api
 */
@JsonClass(generateAdapter = true)
data class EditFamilyAdminRequest(
    @Json(name = "name")
    val name: String,
    @Json(name = "forwardQrtnToEmail")
    val forwardQuarantineToEmail: Boolean,
)
