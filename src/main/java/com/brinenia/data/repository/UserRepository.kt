package com.brinenia.data.repository

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.data.entity.LoginResultEntity

/**
 * Account operations. Each call suspends until the remote request completes and returns or throws
 * its result.
 */
interface UserRepository {
    /***
     * Signups to brinenia (non google)
     * @param login
     * @param password
     * @param name
     * @param forwardQuarantineToEmail
     */
    suspend fun signUp(
        login: Login,
        password: String,
        name: Name,
        forwardQuarantineToEmail: Boolean,
    ): LoginResultEntity


    /**
     * Signup and signin with the token provided by the google SignIn button.
     * @param token
     * @param onlyFamily
     * @param autoSignup
     */
    suspend fun signInGoogle(token: String, onlyFamily: Boolean, autoSignup: Boolean): LoginResultEntity


    /**
     * Signin with login and password.
     */
    suspend fun login(
        login: Login,
        password: String?,
    ): LoginResultEntity

    /**
     * Signin to a family account.
     */
    suspend fun loginFamily(
        login: Login,
        password: String,
    ): LoginResultEntity

    /**
     * Send a push token to the server.
     */
    suspend fun sendPushToken(pushToken: String, platform: String, version: String?)

    /**
     * Logout back to the family account.
     */
    suspend fun logoutToFamily()

    /**
     * Logout from all accounts.
     */
    suspend fun totalLogout()

    /**
     * Delete family account.
     */
    suspend fun deleteFamily()
}
