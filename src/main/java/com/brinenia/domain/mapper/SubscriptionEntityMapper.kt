/*
 * Copies the five fields of a SubscriptionEntity into a Subscription domain model.
 */
package com.brinenia.domain.mapper

import com.brinenia.core.mapper.BaseMapper
import com.brinenia.data.entity.SubscriptionEntity
import com.brinenia.domain.model.Subscription
import javax.inject.Inject

class SubscriptionEntityMapper @Inject constructor() : BaseMapper<SubscriptionEntity, Subscription> {

    /**
     * The arguments are positional, so their order must track Subscription's constructor.
     */
    override fun map(from: SubscriptionEntity) = Subscription(
        from.isTrialAvailable,
        from.cancelled,
        from.subscribed,
        from.mode,
        from.subscriptionType
    )
}
