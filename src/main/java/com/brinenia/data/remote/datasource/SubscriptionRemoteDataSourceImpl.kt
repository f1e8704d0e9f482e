/*
 * Fetches the subscription status from SubscriptionAdiService and converts the raw response with
 * SubscriptionStatusMapper.
 */
package com.brinenia.data.remote.datasource

import com.brinenia.data.entity.SubscriptionResultEntity
import com.brinenia.data.remote.api.SubscriptionAdiService
import com.brinenia.data.remote.mapper.SubscriptionStatusMapper
import javax.inject.Inject

internal class SubscriptionRemoteDataSourceImpl @Inject constructor(
    private val apiService: SubscriptionAdiService,
    private val subscriptionMapper: SubscriptionStatusMapper
) : SubscriptionRemoteDataSource {

    override suspend fun getStatus(): SubscriptionResultEntity {
        val apiStatus = apiService.status()

        // A null status response throws NullPointerException here instead of reaching the mapper.
        return subscriptionMapper.map(apiStatus!!)
    }
}
