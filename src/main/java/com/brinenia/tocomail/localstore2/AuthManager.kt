/*
 * Declares the authentication and session contract the app calls, extending AuthState. User,
 * admin, direct and Google sign-in come in two forms: callback methods that pass a nullable
 * AuthInfo and a nullable Throwable to onFinish, and suspend counterparts that return AuthInfo?.
 * Pending data, family, forwarding, subscription, logout and restart operations complete through
 * optional callbacks or a caller-supplied CoroutineScope.
 */
package com.brinenia.tocomail.localstore2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocomail.localstore2.pendingdata.PendingData
import kotlinx.coroutines.CoroutineScope

interface AuthManager : AuthState {
    /**
     * Callback form of the suspend authUser; password is nullable here and in that counterpart,
     * unlike the admin and direct variants.
     */
    fun authUser(
        activity: BrineniaCommonActivity,
        login: Login,
        password: String?,
        isDirectLogin: Boolean,
        onFinish: (AuthInfo?, Throwable?) -> Unit
    )
    fun authAdmin(
        activity: BrineniaCommonActivity,
        login: Login,
        password: String,
        onFinish: (AuthInfo?, Throwable?) -> Unit
    )
    /**
     * Suspend form of the callback authUser; the result is nullable.
     */
    suspend fun authUser(
        activity: BrineniaCommonActivity,
        login: Login,
        password: String?,
        isDirectLogin: Boolean
    ): AuthInfo?
    suspend fun authAdmin(activity: BrineniaCommonActivity, login: Login, password: String): AuthInfo?
    suspend fun signUp(activity: BrineniaCommonActivity, login: Login, password: String, name: Name): AuthInfo?
    suspend fun authDirectly(activity: BrineniaCommonActivity, login: Login, password: String): AuthInfo?
    fun authDirectly(
        activity: BrineniaCommonActivity,
        login: Login,
        password: String,
        onFinish: (AuthInfo?, Throwable?) -> Unit
    )
    /**
     * onlyFamily and autoSignup are passed through as given; the suspend counterpart is
     * signInGoogleCo.
     */
    fun signInGoogle(
        activity: BrineniaCommonActivity,
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean,
        onFinish: (AuthInfo?, Throwable?) -> Unit
    )
    suspend fun signInGoogleCo(
        activity: BrineniaCommonActivity,
        token: String,
        onlyFamily: Boolean,
        autoSignup: Boolean
    ): AuthInfo?

    fun hasMyPendingData(): Boolean
    fun hasAnyPendingData(): Boolean
    /**
     * Accepts null, so an implementation must handle a missing PendingData.
     */
    fun savePendingData(pendingData: PendingData?)
    fun clearPendingData()
    /**
     * The activity is nullable, so an implementation cannot rely on having a UI; onFinish is also
     * optional.
     */
    fun deleteFamily(activity: FragmentActivity?, scope: CoroutineScope, onFinish: ((Boolean) -> Unit)?)
    fun logoutToFamily(scope: CoroutineScope, onFinish: ((Boolean) -> Unit)?)
    fun setForwardQrtnToEmail(forwardQrtnToEmail: Boolean)
    fun setForwardQrtnToSecondEmail(secondEmail: Login, forwardQrtnToSecondEmail: Boolean)
    fun totalLogout(activity: FragmentActivity?, scope: CoroutineScope, onFinish: ((Boolean) -> Unit)?)
    fun updateAdminInfo(onFinish: (Boolean) -> Unit)
    /**
     * Completion receives a nullable Login.
     */
    fun totalClean(scope: CoroutineScope, onComplete: (Login?) -> Unit)
    fun reloginAndRestart(activity: BrineniaCommonActivity, scope: CoroutineScope)
    /**
     * By Kotlin overload resolution, a call with only activity and scope binds to the
     * two-parameter overload above, not to this one with force defaulted.
     */
    fun reloginAndRestart(activity: BrineniaCommonActivity, scope: CoroutineScope, force: Boolean = false)
    fun toFamily()
    fun clearSubscribeInfo()
    fun updateSubscribeInfo(isSubscribe: Boolean, isExpirationDateExpired: Boolean)
    fun restartApp(context: Context?)
}
