/*
 * Declares suspending account-creation and sign-in calls that each return a LoginResult.
 */
package com.brinenia.domain.interactor

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.domain.model.LoginResult

interface AuthInteractor {

	suspend fun signUp(
		login: Login,
		password: String,
		name: Name,
		forwardQuarantineToEmail: Boolean
	): LoginResult

	/**
	 * Signs in with an externally issued token rather than a login and password.
	 */
	suspend fun signInGoogle(
		token: String,
		onlyFamily: Boolean,
		autoSignup: Boolean
	): LoginResult

	/**
	 * Only this sign-in accepts a null password.
	 */
	suspend fun login(
		login: Login,
		password: String?
	): LoginResult

	suspend fun loginFamily(
		login: Login,
		password: String
	): LoginResult
}
