/*
 * Raw subscription fields, all nullable; mode and type stay plain strings.
 */
package com.brinenia.data.entity

data class SubscriptionEntity(
    val isTrialAvailable: Boolean?,
    val cancelled: Boolean?,
    val subscribed: Boolean?,
    val mode: String?,
    val subscriptionType: String?
)
