/*
 * Retrofit service with one suspending GET call that reads the subscription status; its declared
 * result type allows null.
 */
package com.brinenia.data.remote.api

import com.brinenia.data.remote.response.SubscriptionStatusRemoteEntity

import retrofit2.http.GET

interface SubscriptionAdiService {
  @GET("subscription/status")
  suspend fun status(): SubscriptionStatusRemoteEntity?

}
