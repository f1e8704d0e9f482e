/*
 * Implements each auth call by forwarding it to UserRepository, writing the raw repository result
 * to the info log through its toString, and then converting it to the domain LoginResult with the
 * injected mapper. All four methods follow that same pattern and keep no state of their own.
 */
package com.brinenia.domain.interactor

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.logging.i
import com.brinenia.data.repository.UserRepository
import com.brinenia.domain.mapper.LoginResultEntityMapper
import com.brinenia.domain.model.LoginResult

import javax.inject.Inject

internal class AuthInteractorImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val loginResultMapper: LoginResultEntityMapper
) : AuthInteractor {

    override suspend fun signUp(
        login: Login,
        password: String,
        name: Name,
        forwardQuarantineToEmail: Boolean
    ): LoginResult {
        // Because also runs before let, the unmapped repository value is logged even when the
        // mapper then throws.
        return userRepository.signUp(login, password, name, forwardQuarantineToEmail).also {
            i(it.toString())
        }.let { loginResultMapper(it) }
    }

    override suspend fun signInGoogle(
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean
    ): LoginResult {
        return userRepository.signInGoogle(token, onlyFamily, autoSignup).also {
            i(it.toString())
        }.let { loginResultMapper(it) }
    }

    override suspend fun login(login: Login, password: String?): LoginResult {
        // A null password is passed to the repository unchanged.
        return userRepository.login(login, password).also {
            i(it.toString())
        }.let { loginResultMapper(it) }
    }

    override suspend fun loginFamily(login: Login, password: String): LoginResult {
        return userRepository.loginFamily(login, password).also {
            i(it.toString())
        }.let { loginResultMapper(it) }
    }
}
