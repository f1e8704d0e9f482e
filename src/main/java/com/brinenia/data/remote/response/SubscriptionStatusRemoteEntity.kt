/*
 * Describes subscription status fields from JSON; subscribed, mode and isTrialAvailable are
 * non-null with no default, while the other five are nullable and default to null when not
 * supplied.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionStatusRemoteEntity(
    @field:Json(name = "subscribed")
    val subscribed: Boolean,
    @field:Json(name = "expirationDate")
    val expirationDate: Long? = null,
    @field:Json(name = "canSubscribe")
    val canSubscribe: Boolean? = null,
    @field:Json(name = "vendor")
    val vendor: String? = null,
    @field:Json(name = "mode")
    val mode: String,
    @field:Json(name = "subscriptionType")
    val subscriptionType: String? = null,
    @field:Json(name = "isTrialAvailable")
    val isTrialAvailable: Boolean,
    @field:Json(name = "cancelled")
    val cancelled: Boolean? = null
)
