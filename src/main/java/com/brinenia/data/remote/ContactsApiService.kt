/*
 * Retrofit interface for contacts: reads the current user's contacts and posts a create-or-edit
 * request body.
 */
package com.brinenia.data.remote

import com.brinenia.data.remote.request.CreateOrEditContactRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ContactsApiService {

    @GET("contacts/me")
    fun getContacts(): Any

    @POST("contacts")
    suspend fun createOrEdit(@Body request: CreateOrEditContactRequest)

}
