/*
 * Holds a login result: optional admin, subscription and user sections, each null when the JSON
 * omits it.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResultResponse(
    @Json(name = "admin")
    val admin: AdminResponse? = null,
    @Json(name = "subscription")
    val subscription: SubscriptionResponse? = null,
    @Json(name = "user")
    val user: UserResponse? = null,
)
