package com.brinenia.data.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Create/Edit a contact request to the api
 */
@JsonClass(generateAdapter = true)
data class CreateOrEditContactRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "whitelisted")
    val whiteListed: Boolean,
    @Json(name = "services")
    val services: List<TocoServiceRequest>,
    @Json(name = "visibleTo")
    val visibleTo: List<String>?,
    @Json(name = "visibleToAll")
    val visibleToAll: Boolean?,
)
