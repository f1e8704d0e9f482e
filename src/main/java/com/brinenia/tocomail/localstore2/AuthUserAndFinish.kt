/*
 * Runs authUser with the nullable password and isDirectLogin flag, then passes its result to
 * onFinish with a null error.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthManagerImpl.authUserAndFinish(
    activity: BrineniaCommonActivity,
    login: Login,
    password: String?,
    isDirectLogin: Boolean,
    onFinish: (AuthInfo?, Throwable?) -> Unit,
) {
    val result = authUser(activity, login, password, isDirectLogin)
    // onFinish runs on the main thread; an exception from authUser propagates instead.
    withContext(Dispatchers.Main) {
        onFinish(result, null)
    }
}
