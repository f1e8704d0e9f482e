/*
 * Implements UserRepository for sign-up, sign-in with credentials or a Google token,
 * family-account login and logout, push token registration and family deletion. Each method passes
 * its arguments straight to the remote data source. Only the push token path does extra work
 * before that call.
 */
package com.brinenia.data.repository

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.entity.LoginResultEntity
import com.brinenia.data.remote.datasource.BrineniaRemoteDataSource
import javax.inject.Inject

/**
 * Every method delegates to BrineniaRemoteDataSource, and its exceptions reach the caller
 * unchanged.
 */
class UserRepositoryImpl @Inject constructor(
    private val remoteDataSource: BrineniaRemoteDataSource,
) : UserRepository {

    override suspend fun signUp(
        login: Login,
        password: String,
        name: Name,
        forwardQuarantineToEmail: Boolean,
    ): LoginResultEntity {
        return remoteDataSource.signUp(login, password, name, forwardQuarantineToEmail)
    }

    override suspend fun signInGoogle(
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean
    ): LoginResultEntity {
        return remoteDataSource.signInGoogle(token, onlyFamily, autoSignup)
    }

    override suspend fun login(
        login: Login,
        password: String?,
    ): LoginResultEntity {
        return remoteDataSource.login(login, password)
    }

    override suspend fun loginFamily(
        login: Login,
        password: String,
    ): LoginResultEntity {
        return remoteDataSource.loginFamily(login, password)
    }

    override suspend fun sendPushToken(pushToken: String, platform: String, version: String?) {
        // Records the push token as a crash report key before the network call, so the key is set
        // even when sending fails.
        Logger.addCrashlyticsKey("PUSH_TOKEN", pushToken)
        remoteDataSource.sendPushToken(pushToken, platform, version)
    }

    override suspend fun logoutToFamily() {
        remoteDataSource.logoutToFamily()
    }

    override suspend fun totalLogout() {
        remoteDataSource.totalLogout()
    }

    override suspend fun deleteFamily() {
        remoteDataSource.deleteFamily()
    }
}
