/*
 * Asks the remote data source for the subscription status on a GlobalScope coroutine launched with
 * DefaultExceptionHandler, and only logs the result; updateStatus returns at once and stores or
 * returns nothing.
 */
package com.brinenia.tocomail.subscription

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.datasource.SubscriptionRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SubscriptionInteractor @Inject constructor(
    private val remoteDataSource: SubscriptionRemoteDataSource
) {
    fun updateStatus() {
        GlobalScope.launch(DefaultExceptionHandler()) {
            val subscriptionStatus = remoteDataSource.getStatus()
            Logger.d("subscription status: $subscriptionStatus")
        }
    }
}
