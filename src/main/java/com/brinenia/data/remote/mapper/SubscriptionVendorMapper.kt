/*
 * Maps a non-null vendor string to a Vendor by exact match on five names, for example "google" to
 * Google. Any other string, even "Google", becomes Unknown and keeps the string.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.data.entity.SubscriptionResultEntity
import javax.inject.Inject

class SubscriptionVendorMapper @Inject constructor() {
  fun map(response: String): SubscriptionResultEntity.Vendor =
    when (response) {
      "paypal" -> SubscriptionResultEntity.Vendor.Paypal
      "amazon" -> SubscriptionResultEntity.Vendor.Amazon
      "apple" -> SubscriptionResultEntity.Vendor.Apple
      "stripe" -> SubscriptionResultEntity.Vendor.Stripe
      "google" -> SubscriptionResultEntity.Vendor.Google
      else -> SubscriptionResultEntity.Vendor.Unknown(response)
    }
}
