/*
 * Describes an active subscription: it carries the shared vendor, mode, trial and cancellation
 * fields, plus a nullable expiration time and a plan type.
 */
package com.brinenia.data.entity

data class Subscribed(
    val expirationDate: Long?,
    override val vendor: Vendor?,
    override val mode: Mode,
    val type: Type,
    override val isTrialAvailable: Boolean,
    override val cancelled: Boolean?
) : SubscriptionResultEntity() {
    sealed class Type {
        object None : Type()
        object OneMonth : Type()
        object ThreeMonth : Type()
        object Year : Type()
        object Custom : Type()
        object Unlimited : Type()
        object TrialOneWeek : Type()
        /**
         * Unlike the other plan cases, this one carries a raw, possibly null, type string.
         */
        data class Unknown(val type: String?) : Type()
    }
}
