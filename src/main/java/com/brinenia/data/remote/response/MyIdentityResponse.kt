/*
 * Holds a JSON object's familyId string and its nested user, admin and subscription objects, each
 * null when absent.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyIdentityResponse(
    @Json(name = "familyId") val familyId: String? = null,
    @Json(name = "user") val user: UserResponse? = null,
    @Json(name = "admin") val admin: AdminResponse? = null,
    @Json(name = "subscription") val subscription: SubscriptionResponse? = null
)
