/*
 * Maps the raw plan-type string to Subscribed.Type by exact, case-sensitive match on seven known
 * values; for example "3month" gives ThreeMonth, while "3Month" or null gives Unknown holding the
 * raw value.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.data.entity.Subscribed
import javax.inject.Inject

@Suppress("NestedBlockDepth")
class SubscriptionTypeMapper @Inject constructor() {
  fun map(response: String?): Subscribed.Type =
    when (response) {
      "year" -> Subscribed.Type.Year
      "1month" -> Subscribed.Type.OneMonth
      "3month" -> Subscribed.Type.ThreeMonth
      "unlimited" -> Subscribed.Type.Unlimited
      "none" -> Subscribed.Type.None
      "custom" -> Subscribed.Type.Custom
      "trial.1week" -> Subscribed.Type.TrialOneWeek
      else -> Subscribed.Type.Unknown(response)
    }
}
