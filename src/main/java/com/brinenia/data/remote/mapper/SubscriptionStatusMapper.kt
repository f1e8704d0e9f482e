/*
 * Turns a subscription status response into either Subscribed or Unsubscribed, chosen by its
 * subscribed flag. The vendor, mode and type strings go to three injected lookup mappers, which
 * turn them into typed values and keep any unmatched string inside Unknown.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.data.entity.Subscribed
import com.brinenia.data.entity.SubscriptionResultEntity
import com.brinenia.data.entity.Unsubscribed
import com.brinenia.data.remote.response.SubscriptionStatusRemoteEntity
import javax.inject.Inject

class SubscriptionStatusMapper @Inject constructor(
  private val vendorMapper: SubscriptionVendorMapper,
  private val modeMapper: SubscriptionModeMapper,
  private val typeMapper: SubscriptionTypeMapper
) {
  fun map(response: SubscriptionStatusRemoteEntity): SubscriptionResultEntity =
    when (response.subscribed) {
      true -> {
        // Only the subscribed branch carries the expiration date and the plan type.
        Subscribed(
          expirationDate = response.expirationDate,
          vendor = response.vendor?.let(vendorMapper::map),
          mode = response.mode.let(modeMapper::map),
          type = response.subscriptionType.let(typeMapper::map),
          isTrialAvailable = response.isTrialAvailable,
          cancelled = response.cancelled
        )
      }
      false -> {
        Unsubscribed(
          canSubscribe = checkNotNull(response.canSubscribe),
          vendor = response.vendor?.let(vendorMapper::map),
          mode = response.mode.let(modeMapper::map),
          isTrialAvailable = response.isTrialAvailable,
          cancelled = response.cancelled
        )
      }
    }
}
