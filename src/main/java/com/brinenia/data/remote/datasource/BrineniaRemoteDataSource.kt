/*
 * Suspending remote calls for account sign-in, sign-up, logout, family deletion and push-token
 * registration. Each sign-in style call returns a LoginResultEntity. The other calls return
 * nothing. The password in login is nullable, while signUp and loginFamily require one.
 */
package com.brinenia.data.remote.datasource

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.data.entity.LoginResultEntity

interface BrineniaRemoteDataSource {
    suspend fun login(login: Login, password: String?): LoginResultEntity

    suspend fun signUp(
        login: Login,
        password: String,
        name: Name,
        forwardQuarantineToEmail: Boolean
    ): LoginResultEntity

    suspend fun signInGoogle(
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean
    ): LoginResultEntity

    suspend fun loginFamily(
        login: Login,
        password: String
    ): LoginResultEntity

    suspend fun logoutToFamily()

    suspend fun totalLogout()

    suspend fun deleteFamily()

    suspend fun sendPushToken(pushToken: String, platform: String, version: String?)
}
