/*
 * Runs authAdmin, then passes its result to onFinish with a null error argument.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.data.fields.Login
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthManagerImpl.authAdminAndFinish(
    activity: BrineniaCommonActivity,
    login: Login,
    password: String,
    onFinish: (AuthInfo?, Throwable?) -> Unit,
) {
    val result = authAdmin(activity, login, password)
    // onFinish runs on the main dispatcher; if authAdmin throws, onFinish is never called and the
    // exception propagates.
    withContext(Dispatchers.Main) {
        onFinish(result, null)
    }
}
