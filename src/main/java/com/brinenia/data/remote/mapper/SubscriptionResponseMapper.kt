/*
 * Copies a subscription response into a SubscriptionEntity field by field, with mode and
 * subscriptionType passed through as received; LoginResultResponseMapper uses it for the optional
 * subscription part.
 */
package com.brinenia.data.remote.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.SubscriptionEntity
import com.brinenia.data.remote.response.SubscriptionResponse
import javax.inject.Inject

class SubscriptionResponseMapper @Inject constructor() :
  BaseMapper<SubscriptionResponse, SubscriptionEntity> {

  override fun map(from: SubscriptionResponse): SubscriptionEntity {
    return SubscriptionEntity(
      isTrialAvailable = from.isTrialAvailable,
      cancelled = from.cancelled,
      subscribed = from.subscribed,
      mode = from.mode,
      subscriptionType = from.subscriptionType
    )
  }
}
