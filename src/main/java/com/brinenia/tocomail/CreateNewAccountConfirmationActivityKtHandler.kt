/*
 * Resends the account confirmation code from the activity's lifecycle scope and reports the
 * outcome through the given callbacks.
 */
package com.brinenia.tocomail

import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.data.remote.UserApiService
import kotlinx.coroutines.launch

class CreateNewAccountConfirmationActivityKtHandler(
    private val activity: CreateNewAccountConfirmationActivity,
    private val apiService: UserApiService
) {
    fun resend(login: Login, onSuccess: () -> Unit, onError: (error: Throwable) -> Unit) {
        // Failures go to onError through the handler, so onSuccess runs only after resendCode
        // returns; the work is cancelled along with the activity's lifecycle.
        activity.lifecycleScope.launch(DefaultExceptionHandler {
            onError(it)
        }) {
            apiService.resendCode(login = login)
            onSuccess()
        }
    }
}
