/*
 * Holds subscription state flags and labels, all of them nullable.
 */
package com.brinenia.domain.model

data class Subscription(
    val isTrialAvailable: Boolean?,
    val cancelled: Boolean?,
    val subscribed: Boolean?,
    val mode: String?,
    val subscriptionType: String?
)
