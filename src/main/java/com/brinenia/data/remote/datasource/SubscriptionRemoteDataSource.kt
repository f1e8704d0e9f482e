/*
 * Suspending fetch of the remote subscription status as an entity.
 */
package com.brinenia.data.remote.datasource

import com.brinenia.data.entity.SubscriptionResultEntity

internal interface SubscriptionRemoteDataSource {
    suspend fun getStatus(): SubscriptionResultEntity
}
