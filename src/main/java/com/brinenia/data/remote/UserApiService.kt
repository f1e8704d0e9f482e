/*
 * Retrofit interface for account and family administration: login and logout, sign-up, Google
 * sign-in, identity and profile lookups, admin and family settings, password change and push-token
 * registration. Both login routes return LoginResultResponse and take an onlyFamily flag. Calls
 * declared without a return type discard the response body. Calls typed Any hand back whatever the
 * converter produces, so callers must cast the result themselves.
 */
package com.brinenia.data.remote

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.remote.request.EditFamilyAdminRequest
import com.brinenia.data.remote.request.EditFamilySettingsRequest
import com.brinenia.data.remote.request.LoginRequest
import com.brinenia.data.remote.request.SendPushTokenRequest
import com.brinenia.data.remote.request.SignInGoogleRequest
import com.brinenia.data.remote.request.SignUpRequest
import com.brinenia.data.remote.request.UserChangePasswordRequest
import com.brinenia.data.remote.response.AdminResponse
import com.brinenia.data.remote.response.LoginResultResponse
import com.brinenia.data.remote.response.MyIdentityResponse
import com.brinenia.data.remote.response.SimpleResponse
import com.brinenia.data.remote.response.UserFamilySettingsResponseEntity
import com.brinenia.data.remote.response.UserProfileResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiService {

    /**
     * The credentials travel in the body, while onlyFamily goes in the query string.
     */
    @POST("users/login")
    suspend fun login(
        @Query("onlyFamily") onlyFamily: Boolean,
        @Body request: LoginRequest,
    ): LoginResultResponse

    /**
     * keepFamily is sent as a query flag; nothing is read from the response.
     */
    @GET("users/logout")
    suspend fun logout(@Query("keepFamily") keepFamily: Boolean)

    /** response SimpleResponse */
    @POST("users/admin/new")
    suspend fun signUp(@Body body: SignUpRequest): SimpleResponse

    /** response LoginResultResponse  */
    @POST("users/login/ext/google")
    suspend fun signInGoogle(
        @Body body: SignInGoogleRequest,
        @Query("onlyFamily") onlyFamily: Boolean,
        @Query("autoSignup") autoSignup: Boolean
    ): LoginResultResponse

    /**
     * response MyIdentityResponse
     */
    @GET("users/me")
    suspend fun myIdentity(): MyIdentityResponse

    /** response AdminResponse  */
    @GET("users/family/admin/{adminId}")
    suspend fun adminInfo(@Path("adminId") adminId: Login): AdminResponse

    /**
     * Uses the same path as adminInfo but with POST, sending the changes as the body and
     * discarding the reply.
     */
    @POST("users/family/admin/{adminId}")
    suspend fun editAdmin(
        @Path("adminId") adminId: Login, @Body request: EditFamilyAdminRequest
    )

    /**
     * The login is sent as id without further encoding, so characters such as "@" or "+" must be
     * URL-encoded by the caller first.
     */
    @GET("users/family/admin/request-confirm")
    suspend fun resendCode(
        @Query(value = "id", encoded = true) login: Login
    ): Any

    /**
     * The user is addressed by ContactId in the path, unlike adminInfo, which uses a Login.
     */
    @GET("users/family/user/{userId}")
    suspend fun userInfo(
        @Path("userId") userId: ContactId
    ): Any

    /**
     * The profile is selected by service type and service id, both passed as query parameters.
     */
    @GET("users/public/profile")
    suspend fun userProfile(
        @Query("srvType") serviceType: String,
        @Query("srvId") serviceId: Login
    ): UserProfileResponse

    /**
     * This call declares no return type, so any response body is ignored and only failures reach
     * the caller.
     */
    @GET("users/family/list/user")
    suspend fun getFamilyUsers()

    /**
     * Sends a DELETE with no body; a non-2xx status reaches the caller as an exception.
     */
    @DELETE("users/family")
    suspend fun deleteFamily()

    /**
     * GET and POST on the same path read and replace the family settings.
     */
    @GET("users/family/settings")
    suspend fun getFamilySettings(): UserFamilySettingsResponseEntity

    @POST("users/family/settings")
    suspend fun editFamilySettings(@Body request: EditFamilySettingsRequest)

    /**
     * The account is identified by srvType and srvId in the query, and the password payload goes
     * in the body.
     */
    @POST("users/family/user/me/settings/password")
    suspend fun changePassword(
        @Query("srvType") serviceType: String,
        @Query("srvId") serviceId: Login,
        @Body request: UserChangePasswordRequest
    ): SimpleResponse

    /**
     * The token is posted in a SendPushTokenRequest body and the reply is read as a
     * SimpleResponse.
     */
    @POST("users/family/user/me/settings/push")
    suspend fun sendPushToken(@Body request: SendPushTokenRequest): SimpleResponse

}
