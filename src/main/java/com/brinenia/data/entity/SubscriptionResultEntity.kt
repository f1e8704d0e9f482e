/*
 * Sealed base for Subscribed and Unsubscribed, requiring each to supply vendor, mode, trial
 * availability and cancellation.
 */
package com.brinenia.data.entity

sealed class SubscriptionResultEntity {
    sealed class Vendor {
        object Apple : Vendor()
        object Paypal : Vendor()
        object Google : Vendor()
        object Amazon : Vendor()
        object Stripe : Vendor()
        /**
         * The Unknown cases keep the raw, nullable string, so unrecognised values can still be
         * represented.
         */
        data class Unknown(val vendor: String?) : Vendor()
    }

    sealed class Mode {
        object Freemium : Mode()
        object PremiumOnly : Mode()
        data class Unknown(val mode: String?) : Mode()
    }

    /**
     * Unlike isTrialAvailable, cancelled and vendor may be null.
     */
    abstract val cancelled: Boolean?

    abstract val mode: Mode

    abstract val vendor: Vendor?

    abstract val isTrialAvailable: Boolean
}
