/*
 * Retrofit interface for the current user's mail: paged message and thread listings, raw MIME
 * downloads, draft upload, flag changes and folder moves. The listing calls share the paging
 * parameters start and max (max defaults to 100), plus previewChars and the seen and messenger
 * filters. Calls aimed at one message pass a service type and a msgId marked encoded, so callers
 * must supply that id already URL-encoded.
 */
package com.brinenia.data.remote

import com.brinenia.data.remote.request.MessageSetFlagsRequest
import com.brinenia.data.remote.request.MoveMessageToFolderRequest
import com.brinenia.data.remote.response.SaveDraftResultResponseEntity
import com.brinenia.data.remote.response.SimpleResponse
import com.brinenia.data.remote.response.ThreadListResponseEntity
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesApiService {

    /**
     * All addresses travel in one query string, so a caller filtering by several addresses must
     * join them into that single value.
     */
    @GET("messages/me/list")
    suspend fun messagesByEmails(
        @Query("previewChars") previewChars: Int,
        @Query("max") max: Int = 100,
        @Query("start") start: Int,
        @Query("seen") seen: Boolean,
        @Query("addresses") addresses: String,
        @Query("messenger") messenger: Boolean,
    ): ThreadListResponseEntity

    /**
     * The response body is decoded as a map from string keys to string values.
     */
    @GET("messages/me/unseenByContact")
    suspend fun unseenByContact(@Query("messenger") fromMessenger: Boolean): Map<String, String>

    @GET("messages/me/list/threads")
    suspend fun ownThreads(
        @Query("previewChars") previewChars: Int,
        @Query("max") max: Int = 100,
        @Query("start") start: Int,
        @Query("seen") seen: Boolean,
        @Query("messenger") messenger: Boolean,
    ): ThreadListResponseEntity

    /**
     * This is the same listing as ownThreads but narrowed to the thread named by threadId.
     */
    @GET("messages/me/list/thread")
    suspend fun ownThread(
        @Query("threadId") threadId: String,
        @Query("previewChars") previewChars: Int,
        @Query("max") max: Int = 100,
        @Query("start") start: Int,
        @Query("seen") seen: Boolean,
        @Query("messenger") messenger: Boolean,
    ): ThreadListResponseEntity

    /**
     * Returning Response rather than the bare body lets callers read the status and headers. A
     * non-2xx status also does not throw here, unlike getMime.
     */
    @GET("messages/me/mime")
    suspend fun getOwnMime(
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: String,
        @Query("markAsSeen") markAsSeen: Boolean
    ): Response<ResponseBody>

    /**
     * Fetches MIME for the user named in the path; because the bare body is returned, Retrofit
     * throws HttpException on a non-2xx status.
     */
    @GET("messages/family/{userId}/mime")
    suspend fun getMime(
        @Path("userId") userId: String,
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: String,
        @Query("markAsSeen") markAsSeen: Boolean
    ): ResponseBody

    /**
     * The draft goes up as a single multipart part. msgId is not marked encoded here, so Retrofit
     * encodes it itself.
     */
    @Multipart
    @POST("messages/me/drafts")
    suspend fun saveDraft(
        @Query("msgId") messageId: String,
        @Part mimePart: MultipartBody.Part
    ): SaveDraftResultResponseEntity

    /**
     * The service type and message id select the message, while the flag changes travel in the
     * JSON body.
     */
    @POST("messages/me/flags")
    suspend fun setFlags(
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: String,
        @Body request: MessageSetFlagsRequest
    )

    @POST("messages/me/folder")
    suspend fun moveMessageToFolder(
        @Query("srvType") serviceType: String,
        @Query("msgId", encoded = true) messageId: String,
        @Body request: MoveMessageToFolderRequest
    ): SimpleResponse

}
