/*
 * Builds request objects from the Login and Name wrappers' values and sends them through
 * UserApiService. Login-type responses are turned into LoginResultEntity by
 * LoginResultResponseMapper. Sign-up chains into login, so it makes two requests. Responses from
 * sign-up, Google sign-in and plain login are written to Logger before use. The family login is
 * mapped without logging.
 */
package com.brinenia.data.remote.datasource

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.entity.LoginResultEntity
import com.brinenia.data.remote.UserApiService
import com.brinenia.data.remote.mapper.LoginResultResponseMapper
import com.brinenia.data.remote.request.LoginRequest
import com.brinenia.data.remote.request.SendPushTokenRequest
import com.brinenia.data.remote.request.SignInGoogleRequest
import com.brinenia.data.remote.request.SignUpRequest
import javax.inject.Inject

internal class UserRemoteDataSourceImpl @Inject constructor(
    private val apiService: UserApiService,
    private val loginResultMapper: LoginResultResponseMapper
) : BrineniaRemoteDataSource {
    override suspend fun signUp(
        login: Login,
        password: String,
        name: Name,
        forwardQuarantineToEmail: Boolean
    ): LoginResultEntity {
        // The sign-up response is only logged, and the returned entity comes from a separate login with the
        // same credentials.
        return apiService.signUp(
            SignUpRequest(
                login = login.value,
                name = name.value,
                forwardQuarantineToEmail = forwardQuarantineToEmail,
                password = password
            )
        ).also { Logger.i(it.toString()) }.let {
            // The sign-up response value is discarded here. Only its logged text remains, and the
            // result is whatever the follow-up login maps to.
            login(
                login, password
            )
        }
    }

    /**
     * onlyFamily and autoSignup are forwarded unchanged to the service call alongside the token
     * wrapped in SignInGoogleRequest.
     */
    override suspend fun signInGoogle(
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean
    ): LoginResultEntity {
        return apiService.signInGoogle(
            SignInGoogleRequest(token = token), onlyFamily, autoSignup
        ).also { Logger.i(it.toString()) }.let {
            // The mapper is called as a function, so its invoke operator does the conversion.
            loginResultMapper(it)
        }
    }

    override suspend fun login(login: Login, password: String?): LoginResultEntity {
        // onlyFamily = false here; loginFamily makes the same call with true.
        return apiService.login(
            onlyFamily = false,
            request = LoginRequest(
                login = login.value, password = password
            )
        ).also {
            Logger.i(it.toString())
        }.let { loginResultMapper(it) }
    }

    override suspend fun loginFamily(
        login: Login, password: String
    ): LoginResultEntity {
        // This is the same request as login with onlyFamily set to true. Unlike login, the
        // response is not logged.
        val loginResponse = apiService.login(
            onlyFamily = true,
            request = LoginRequest(
                login = login.value, password = password
            )
        )

        return loginResultMapper(loginResponse)
    }

    /**
     * The only difference from totalLogout is the boolean passed to logout: true here, false
     * there.
     */
    override suspend fun logoutToFamily() {
        apiService.logout(true)
    }

    override suspend fun totalLogout() {
        apiService.logout(false)
    }

    override suspend fun deleteFamily() {
        apiService.deleteFamily()
    }

    override suspend fun sendPushToken(
        pushToken: String,
        platform: String,
        version: String?
    ) {
        // Only the token's length is logged, which keeps the token value itself out of the log.
        Logger.i(
            "sendPushToken(tokenLength=${pushToken.length}, platform=$platform, ver=$version)"
        )
        apiService.sendPushToken(
            SendPushTokenRequest(
                platform = platform,
                devToken = pushToken,
                version = version
            )
        )
    }

}
