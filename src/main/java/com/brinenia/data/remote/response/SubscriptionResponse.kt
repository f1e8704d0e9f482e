/*
 * Carries subscription flags and labels read from JSON; every property is nullable and defaults to
 * null, so a key missing from the input leaves that property null.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponse(
        @Json(name = "isTrialAvailable")
        val isTrialAvailable: Boolean? = null,
        @Json(name = "cancelled")
        val cancelled: Boolean? = null,
        @Json(name = "subscribed")
        val subscribed: Boolean? = null,
        @Json(name = "mode")
        val mode: String? = null,
        @Json(name = "subscriptionType")
        val subscriptionType: String? = null
)
