/*
 * Retrofit interface for family-level message handling: moving a family member's message to a
 * folder, changing its status, and paging the quarantine list. Ids are passed as ContactId and
 * MsgId values, and msgId is sent pre-encoded, so its string form must already be URL-safe.
 */
package com.brinenia.data.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.data.remote.request.MessageNewStatus
import com.brinenia.data.remote.request.MoveMessageToFolderRequest
import com.brinenia.data.remote.response.AdminMessagesResponseEntity
import com.brinenia.data.remote.response.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesFamilyApiService {

    @POST("messages/family/{userId}/folder")
    suspend fun moveMessageToFolder(
        @Path("userId") userId: ContactId,
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: MsgId,
        @Body request: MoveMessageToFolderRequest
    ): SimpleResponse

    /**
     * The status goes as a query value, so Retrofit converts MessageNewStatus to text through its
     * string converter.
     */
    @POST("messages/family/{userId}")
    suspend fun changeStatusOfMessage(
        @Path("userId") userId: ContactId,
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: MsgId,
        @Query("status") status: MessageNewStatus
    ): SimpleResponse

    /**
     * Unlike the own-message listings, max has no default here, so every caller must pass it.
     */
    @GET("messages/family/quarantine")
    suspend fun messagesFromQuarantine(
        @Query("previewChars") previewChars: Int,
        @Query("max") max: Int,
        @Query("start") start: Int,
    ): AdminMessagesResponseEntity

}
