/*
 * Maps the raw mode string to a Mode by exact, case-sensitive match: "freemium" and "premiumOnly"
 * have their own values, and anything else, including null, becomes Unknown holding the raw value.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.data.entity.SubscriptionResultEntity
import javax.inject.Inject

class SubscriptionModeMapper @Inject constructor() {
  fun map(response: String?): SubscriptionResultEntity.Mode =
    when (response) {
      "freemium" -> SubscriptionResultEntity.Mode.Freemium
      "premiumOnly" -> SubscriptionResultEntity.Mode.PremiumOnly
      else -> SubscriptionResultEntity.Mode.Unknown(response)
    }
}
