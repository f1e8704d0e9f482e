/*
 * Describes an admin record in which every field is optional and defaults to null, so a response
 * that omits any of the six keys still deserialises.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminResponse(
    @field:Json(name = "name")
    val name: String? = null,
    @field:Json(name = "avatar")
    val avatar: String? = null,
    @field:Json(name = "forwardQrtnToEmail")
    val forwardQrtnToEmail: Boolean? = null,

    @field:Json(name = "confirmed")
    val confirmed: Boolean? = null,
    @field:Json(name = "id")
    val id: String? = null,
    @field:Json(name = "familyId")
    val familyId: String? = null
)
