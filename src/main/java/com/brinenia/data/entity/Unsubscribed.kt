/*
 * Result for a user without a subscription; it adds only canSubscribe to the shared fields.
 */
package com.brinenia.data.entity

data class Unsubscribed(
    val canSubscribe: Boolean,
    override val vendor: Vendor?,
    override val mode: Mode,
    override val isTrialAvailable: Boolean,
    override val cancelled: Boolean?
) : SubscriptionResultEntity()
