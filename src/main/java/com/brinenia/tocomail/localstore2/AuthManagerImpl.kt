/*
 * Keeps the signed-in user's auth record and an admin "parent" record in memory, loads both lazily
 * from preferences, and runs sign-up, sign-in, relogin, logout and cleanup around them. A
 * successful login result becomes an AuthInfo in saveAuthInfo. It is stored through setAuthInfo,
 * which writes it to preferences and copies admin records into the parent slot, and then announced
 * through onAuthChanged. That method stamps lastRelogin, re-sends the push token and notifies the
 * auth-dependent components. Callback-style variants launch on the activity's lifecycle scope and
 * pass failures to checkReturnCode, which turns server status codes into popups or error results.
 * Concurrent relogin attempts coordinate through one shared semaphore, and the subscription flags
 * and pending data are plain in-memory fields.
 */
package com.brinenia.tocomail.localstore2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.brinenia.core.android.App
import com.brinenia.core.android.coroutines.SemaphoreTimeouted
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.mapResponseError
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.maskPassword
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.data.remote.cookie.PersistentCookieStore
import com.brinenia.data.repository.UserRepository
import com.brinenia.data.storage.DataSerializer
import com.brinenia.domain.interactor.AuthInteractor
import com.brinenia.domain.interactor.FirebaseInteractor
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.domain.model.LoginResult
import com.brinenia.tocoboxcommon.localstore.StoreUtilsKt
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocomail.PermanentPreferences
import com.brinenia.tocomail.BrineniaPreferences
import com.brinenia.tocomail.data.repository.messaging.ContactsUnseenCountsRepository
import com.brinenia.tocomail.localstore2.api.model.AuthParentInfoStored
import com.brinenia.tocomail.localstore2.api.model.toAuthInfo
import com.brinenia.tocomail.localstore2.pendingdata.PendingData
import com.brinenia.tocomail.network.BrineniaQuery
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiadmin.AdminActivity
import com.brinenia.tocomail.utils.AuthDependent
import com.brinenia.tocomail.utils.MessageReceivePipeline
import com.brinenia.tocomailmain.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class AuthManagerImpl @Inject constructor(
    private val app: App,
    private val authInteractor: AuthInteractor,
    private val brineniaPrefs: dagger.Lazy<BrineniaPreferences>,
    private val permanentPrefs: PermanentPreferences,
    internal val cookieStore: PersistentCookieStore,
    internal val userRepository: UserRepository,
    private val serializer: DataSerializer,
    private val firebaseInteractor: FirebaseInteractor,
    private val pushInteractor: PushInteractor,
    contactsUnseenCountsRepository: ContactsUnseenCountsRepository,
    messageReceivePipeline: MessageReceivePipeline
) : AuthManager {
    /**
     * Read through app on every access instead of being cached, so it always returns the
     * application context, never an activity.
     */
    private val context: Context get() = app.applicationContext
    /**
     * The preferences object is taken from the dagger.Lazy only when prefs is first used, not when
     * this class is constructed.
     */
    private val prefs: BrineniaPreferences by lazyUnsync { brineniaPrefs.get() }

    /**
     * Last subscription state handed in through updateSubscribeInfo. checkReturnCode reads it to
     * choose between the "expired" and the "premium only" messages for status 412.
     */
    private data class SubscribeInfo(
        val isSubscribe: Boolean,
        val isExpirationDateExpired: Boolean
    )

    /**
     * Null means not loaded yet or wiped by totalClean. Readers go through getMAuthInfo, which
     * reloads it from preferences while it is null.
     */
    internal var mAuthInfo: AuthInfo? = null
    /**
     * Filled only when an admin-type record is stored or loaded from preferences.
     * getParentAuthInfo falls back to mAuthInfo when it is null.
     */
    internal var mParentAuthInfo: AuthInfo? = null
    private var subscribeInfo: SubscribeInfo? = null

    /**
     * Every auth change is forwarded to these components in this order: the message pipeline
     * first, then the unseen-counts repository.
     */
    private val authDependents = listOf<AuthDependent>(
        messageReceivePipeline,
        contactsUnseenCountsRepository
    )

    /*
    Получение AuthInfo
     */
    private fun getMAuthInfo(): AuthInfo? {
        // Preferences are read only while the cache is null, so a missing stored record means
        // preferences are read again on every call. A stored record that has a login fires
        // onAuthChanged(null, record). This sets up dependents, the push token and the crash
        // identifier the first time the record is touched after process start.
        if (mAuthInfo == null) {
            mAuthInfo = prefs.lastAuthInfo
            if (mAuthInfo?.login != null) {
                onAuthChanged(null, mAuthInfo)
            }
        }
        return mAuthInfo
    }

    private fun getMParentAuthInfo(): AuthInfo? {
        // Unlike the main record, loading the parent record from preferences fires no change
        // notification.
        if (mParentAuthInfo == null) {
            mParentAuthInfo = prefs.lastParentAuthInfo
        }
        return mParentAuthInfo
    }

    /**
     * The order is timestamp, was-login flag, crash identifier, push token, then dependents.
     * Dependents are called synchronously on the caller's thread, which is an IO thread for the
     * login paths.
     */
    internal fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        Logger.d("authType = " + authInfo?.authType)
        // Stored in the companion object, so every instance shares this time (milliseconds since
        // the epoch).
        lastRelogin = System.currentTimeMillis()

        permanentPrefs.setWasLogin()

        if (authInfo?.login != null) {
            // The identifier is "login parentLogin authType". For example, login k1 with no parent
            // record and type user gives "k1 null user".
            firebaseInteractor.setUserIdentifier("${authInfo.login} ${getMParentAuthInfo()?.login} ${authInfo.authType?.name}")
        }

        // Runs in GlobalScope, so the token send is not cancelled with the caller's scope. Push is
        // re-enabled only after a successful send, and the exception handler turns push off if the
        // send throws.
        GlobalScope.launch(Dispatchers.IO + DefaultExceptionHandler("sendPushToken") { pushInteractor.setIsPushEnable(false) }) {
            pushInteractor.sendPushToken()
            pushInteractor.setIsPushEnable(true)
        }

        authDependents.forEach { it.onAuthChanged(prevAuthInfo, authInfo) }
    }

    /**
     * Returns the previous record, which is used as prevAuthInfo when the change is announced.
     * Reading it can itself load from preferences and fire onAuthChanged once. Passing null clears
     * the in-memory record and writes null to preferences, but the parent record is kept.
     */
    internal fun setAuthInfo(authInfo: AuthInfo?): AuthInfo? {
        val prevAuthInfo = getMAuthInfo()
        mAuthInfo = authInfo
        prefs.lastAuthInfo = getMAuthInfo()

        // Only admin records replace the parent record, and they do so with a makeCopy result
        // rather than the same reference. Later in-place edits such as toFamily therefore act on
        // the main record object only.
        if (authInfo?.authType === AuthType.admin) {
            mParentAuthInfo = authInfo.makeCopy()
            prefs.lastParentAuthInfo = getMParentAuthInfo()
        }

        if (getMAuthInfo()?.login != null) {
            firebaseInteractor.setUserIdentifier("${getMAuthInfo()?.login} ${getMParentAuthInfo()?.login} ${getMAuthInfo()?.authType?.name}")
        }

        return prevAuthInfo
    }

    override fun isAuthenticated(): Boolean {
        // Authenticated needs a stored record and also cookies for it in cookieStore. A record
        // alone is not enough.
        return getMAuthInfo()?.isCookiesExists(cookieStore) == true
    }

    override fun toFamily() {
        // Only the in-memory record changes here. prefs.lastAuthInfo is not rewritten in this
        // method.
        getMAuthInfo()?.apply { authType = AuthType.family }
    }

    override fun getAuthInfo(): AuthInfo? {
        return getMAuthInfo()
    }

    override fun getParentAuthInfo(): AuthInfo? {
        // Before any admin record exists, the parent is the current user's own record.
        return getMParentAuthInfo() ?: getMAuthInfo()
    }

    override fun getUserLogin(): Login? {
        return getAuthInfo()?.login
    }

    override fun getParentLogin(): Login? {
        return getParentAuthInfo()?.login
    }

    /**
     * The cookie store is emptied before the request, so no old session cookies are sent with it.
     * The new account is always stored as admin and direct, and the log line passes through
     * maskPassword.
     */
    override suspend fun signUp(activity: BrineniaCommonActivity, login: Login, password: String, name: Name): AuthInfo? = withContext(Dispatchers.IO) {
        cookieStore.removeAll()
        val loginResult = authInteractor.signUp(login, password, name, true)
        Logger.i("signUp(login = $login, name = $name, password = $password) = [$loginResult]".maskPassword())
        return@withContext saveAuthInfo(loginResult, AuthType.admin, true)
    }

    override fun signInGoogle(activity: BrineniaCommonActivity, token: String, onlyFamily: Boolean, autoSignup: Boolean, onFinish: (AuthInfo?, Throwable?)->Unit) {
        // Any throw goes to checkReturnCode with a null login. onFinish is called on an IO thread,
        // not the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler { th -> checkReturnCode(activity, th, null, onFinish) }) {
            cookieStore.removeAll()
            val loginResult = authInteractor.signInGoogle(token, onlyFamily, autoSignup)
            Logger.i("signInGoogle(onlyFamily = $onlyFamily, autoSignup = $autoSignup) = [$loginResult]")
            // No forced type is passed here, so toAuthInfo decides the auth type from the login
            // result.
            onFinish(saveAuthInfo(loginResult, null, true), null)
        }
    }

    /**
     * Same flow as signInGoogle but without checkReturnCode. Exceptions propagate to the caller.
     */
    override suspend fun signInGoogleCo(activity: BrineniaCommonActivity, token: String, onlyFamily: Boolean, autoSignup: Boolean): AuthInfo? = withContext(Dispatchers.IO) {
        cookieStore.removeAll()
        val loginResult = authInteractor.signInGoogle(token, onlyFamily, autoSignup)
        Logger.i("signInGoogle(onlyFamily = $onlyFamily, autoSignup = $autoSignup) = [$loginResult]")
        return@withContext saveAuthInfo(loginResult, null, true)
    }

    override suspend fun authAdmin(activity: BrineniaCommonActivity, login: Login, password: String): AuthInfo? = withContext(Dispatchers.IO) {
        cookieStore.removeAll()
        val loginResult = authInteractor.login(login, password)
        Logger.i("authAdmin(login = $login) = [$loginResult]")
        return@withContext saveAuthInfo(loginResult, null, true)
    }

    override fun authAdmin(activity: BrineniaCommonActivity, login: Login, password: String, onFinish: (AuthInfo?, Throwable?)->Unit) {
        // Failures reach checkReturnCode with the login, so a "parent email must be confirmed"
        // popup can refer to it.
        activity.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler { th -> checkReturnCode(activity, th, login, onFinish) }) {
            authAdminAndFinish(activity, login, password, onFinish)
        }
    }

    override suspend fun authDirectly(activity: BrineniaCommonActivity, login: Login, password: String): AuthInfo? = withContext(Dispatchers.IO) {
        Logger.d("current auth type: " + getMAuthInfo()?.authType)
        // With no record, or with an admin or userDirectly record, the call becomes an admin
        // login. Only family or user records, for example, take the family path below, which is
        // stored as family and non-direct.
        if (getMAuthInfo() == null || getMAuthInfo()?.authType === AuthType.admin || getMAuthInfo()?.authType === AuthType.userDirectly) {
            return@withContext authAdmin(activity, login, password)
        }
        cookieStore.removeAll()
        val loginResult = authInteractor.loginFamily(login, password)
        Logger.i("authAdmin(login = $login) = [$loginResult]")
        return@withContext saveAuthInfo(loginResult, AuthType.family, false)
    }

    override fun authDirectly(activity: BrineniaCommonActivity, login: Login, password: String, onFinish: (AuthInfo?, Throwable?)->Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler { th -> checkReturnCode(activity, th, login, onFinish) }) {
            authDirectlyAndFinish(activity, login, password, onFinish)
        }
    }

    /**
     * A null from toAuthInfo returns null with nothing stored or announced. The record is stored
     * first and then announced, so dependents can already read the new record through getAuthInfo.
     * setAuthInfo's return value supplies the previous record.
     */
    private fun saveAuthInfo(loginResult: LoginResult, forcedAuthType: AuthType?, isDirectLogin: Boolean): AuthInfo? {
        return loginResult.toAuthInfo(forcedAuthType)?.setDirect(isDirectLogin)?.also { authInfo ->
            onAuthChanged(setAuthInfo(authInfo), authInfo)
        }
    }

    override suspend fun authUser(activity: BrineniaCommonActivity, login: Login, password: String?, isDirectLogin: Boolean): AuthInfo? = withContext(Dispatchers.IO) {
        // Unlike the other login paths, the cookie store is left as it is before this request. The
        // result is always stored as user type with the given direct flag.
        val loginResult = authInteractor.login(login, password)
        Logger.i("authUser(login = $login, password = $password) = [$loginResult]".maskPassword())
        return@withContext saveAuthInfo(loginResult, AuthType.user, isDirectLogin)
    }

    override fun authUser(activity: BrineniaCommonActivity, login: Login, password: String?, isDirectLogin: Boolean, onFinish: (AuthInfo?, Throwable?)->Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler { th -> checkReturnCode(activity, th, login, onFinish) }) {
            authUserAndFinish(activity, login, password, isDirectLogin, onFinish)
        }
    }

    override fun updateSubscribeInfo(isSubscribe: Boolean, isExpirationDateExpired: Boolean) {
        // Kept only in memory and replaced whole, so each update sets both flags together.
        subscribeInfo = SubscribeInfo(isSubscribe, isExpirationDateExpired)
    }

    override fun clearSubscribeInfo() {
        subscribeInfo = null
    }

    private fun checkReturnCode(activity: Activity, th: Throwable, login: Login?, onFinish: (AuthInfo?, Throwable?)->Unit) {
        // Every popup branch finishes with onFinish(null, null), so the caller gets neither a
        // record nor an error and the popup itself is the report.
        when (th) {
            is Failure.ServerApiError -> when (th.status) {
                412 -> {
                    val msg = th.richMessage
                    if (msg != null) {
                        // Messages are matched case-insensitively. The expired wording is chosen
                        // only when subscribeInfo exists and its expiration flag is true. Admin
                        // screens get a subscribe popup with a jump to the subscription screen,
                        // and other screens get a plain wait message.
                        if (msg.contains("subscription required", true)) {
                            if (subscribeInfo != null && subscribeInfo?.isExpirationDateExpired == true) {
                                if (activity is AdminActivity) {
                                    PopupMessage.showNeedSubscribeMessageAdmin(activity, R.string.subscription_has_expired_need_renew, SwitchToAdminSubscriptionFragment(activity)) { onFinish(null, null) }
                                } else {
                                    PopupMessage.showWaitMessage(activity, R.string.subscription_has_expired) { onFinish(null, null) }
                                }
                            } else {
                                if (activity is AdminActivity) {
                                    PopupMessage.showNeedSubscribeMessageAdmin(activity, R.string.err_premium_only_msg, SwitchToAdminSubscriptionFragment(activity)) { onFinish(null, null) }
                                } else {
                                    PopupMessage.showWaitMessage(activity, R.string.err_premium_only_msg) { onFinish(null, null) }
                                }
                            }
                        } else if (msg.contains("parent email must be confirmed", true)) {
                            PopupMessage.showNeedConfirmMessageAdmin(activity, R.string.err_email_not_confirmed_childlogin_msg, login) {
                                onFinish(null, null)
                            }
                        } else {
                            // The server's own text is shown first. If that popup throws, the
                            // generic server_error text is shown instead.
                            try {
                                PopupMessage.showErrorMessage(activity, msg) { onFinish(null, null) }
                            } catch (e: Exception) {
                                Logger.w(e)
                                PopupMessage.showErrorMessage(activity, R.string.server_error) { onFinish(null, null) }
                            }
                        }
                    } else {
                        // Without a server message, a popup appears only when subscribeInfo is
                        // known and says not subscribed. If subscribeInfo is null or isSubscribe
                        // is true, this branch shows nothing.
                        if (subscribeInfo != null && !subscribeInfo!!.isSubscribe) {
                            if (subscribeInfo != null && subscribeInfo!!.isExpirationDateExpired) {
                                if (activity is AdminActivity) {
                                    PopupMessage.showNeedSubscribeMessageAdmin(activity, R.string.subscription_has_expired_need_renew, SwitchToAdminSubscriptionFragment(activity)) { onFinish(null, null) }
                                } else {
                                    PopupMessage.showWaitMessage(activity, R.string.subscription_has_expired) { onFinish(null, null) }
                                }
                            } else {
                                if (activity is AdminActivity) {
                                    PopupMessage.showNeedSubscribeMessageAdmin(activity, R.string.err_premium_only_msg, SwitchToAdminSubscriptionFragment(activity)) { onFinish(null, null) }
                                } else {
                                    PopupMessage.showWaitMessage(activity, R.string.err_premium_only_msg) { onFinish(null, null) }
                                }
                            }
                        }
                    }
                }
                401 -> {
                    // For 401 the failure is marked so it does not trigger autoRelogin, then it is
                    // mapped to the wrong-credentials message like every other status.
                    th.autoRelogin = false
                    onFinish(null, th.mapResponseError(R.string.incorrect_username_or_password))
                }
                else -> onFinish(null, th.mapResponseError(R.string.incorrect_username_or_password))
            }
            else -> {
                // Errors that are not server API errors are passed to onFinish unchanged.
                Logger.i("ERROR!")
                onFinish(null, th)
            }
        }
    }

    /**
     * The query runs through doConnectionSync on the calling thread. A current record is required,
     * because the !! on getAuthInfo throws when none is stored.
     */
    override fun updateAdminInfo(onFinish: (Boolean)->Unit) {
        val query = BrineniaQuery(object : AbstractBrineniaQuery.OnGetDataFinishListener() {
            override fun onGetDataFinish(result: BrineniaResponse) {
                if (result.status == 200) {
                    Logger.i("getAdminInfo ok")
                    val mainObject = result.jsonObject
                    Logger.d("json = $mainObject")
                    try {
                        // The parsed admin record goes through setAuthInfo, which also replaces
                        // the parent record. onAuthChanged is not fired here, so dependents are
                        // not told.
                        val authInfo = AuthParentInfoStored.createFromJsonObject(AuthType.admin, mainObject, serializer)
                        setAuthInfo(authInfo)
                        onFinish(true)
                    } catch (e: JSONException) {
                        Logger.w(e)
                        onFinish(false)
                    }
                } else {
                    onFinish(false)
                    Logger.e("ERROR! Request status=" + result.status)
                }
            }

            override fun onError(result: BrineniaResponse) {
                Logger.e("ErrorType = " + result.errorType.name)
                Logger.e("status = " + result.status + " msg = " + result.errorMessage)
                onFinish(false)
            }
        })
        query.getAdminInfo(getAuthInfo()!!.login)
            .doConnectionSync()
    }

    override fun logoutToFamily(scope: CoroutineScope, onFinish: ((Boolean)->Unit)?) {
        // A failure inside runLogoutToFamily reports false through the exception handler.
        scope.launch(Dispatchers.IO + DefaultExceptionHandler { onFinish?.invoke(false) }) {
            runLogoutToFamily(onFinish)
        }
    }

    /**
     * The login is read before the wipe so it can be returned. Store files, cached records,
     * preferences and cookies are cleared in that order. No onAuthChanged is fired, and the next
     * getMAuthInfo reloads from the cleared preferences.
     */
    internal suspend fun totalClean(): Login? = withContext(Dispatchers.IO) {
        val login = getMAuthInfo()?.login
        Logger.d("totalClean: login = $login")
        StoreUtilsKt.deleteAllStore(context)
        mAuthInfo = null
        mParentAuthInfo = null
        prefs.removeAll()
        cookieStore.removeAll()
        return@withContext login
    }

    override fun totalClean(scope: CoroutineScope, onComplete: (Login?) -> Unit) {
        scope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
            // onComplete runs on an IO thread. The handler takes no action, so a failure never
            // calls onComplete.
            onComplete(totalClean())
        }
    }

    override fun totalLogout(activity: FragmentActivity?, scope: CoroutineScope, onFinish: ((Boolean)->Unit)?) {
        Logger.d()
        scope.launch(Dispatchers.IO + DefaultExceptionHandler { onFinish?.invoke(false) }) {
            // The server-side logout runs before the local wipe. If it throws, totalClean is
            // skipped and onFinish gets false from the handler.
            userRepository.totalLogout()
            totalClean()
            withContext(Dispatchers.Main) {
                onFinish?.invoke(true)
            }
        }
    }

    /**
     * A null context does nothing. Otherwise the activity named packageName + ".LaunchActivity" is
     * started as a fresh task; for package p that is p.LaunchActivity.
     */
    override fun restartApp(context: Context?) {
        context?.also {
            Logger.subLog("========== RESTART_APP!!! ==========")
            Logger.e()
            context.startActivity(Intent.makeRestartActivityTask(
                ComponentName(it.packageName, "${it.packageName}.LaunchActivity")))
        }
    }

    override fun setForwardQrtnToEmail(forwardQrtnToEmail: Boolean) {
        // The whole record is written back after the flag changes. With no record stored, null is
        // written to lastAuthInfo.
        getMAuthInfo()?.setForwardQrtnToEmail(forwardQrtnToEmail)
        prefs.lastAuthInfo = getMAuthInfo()
    }

    override fun setForwardQrtnToSecondEmail(secondEmail: Login, forwardQrtnToSecondEmail: Boolean) {
        getMAuthInfo()?.setForwardQrtnToSecondEmail(forwardQrtnToSecondEmail)
        // The address is set only when a record exists, and then the whole record is persisted.
        getMAuthInfo()?.forwardQrtnSecondEmail = secondEmail
        prefs.lastAuthInfo = getMAuthInfo()
    }

    private fun relogin(activity: BrineniaCommonActivity, scope: CoroutineScope, force: Boolean = false, onFinish: (AuthInfo?, Throwable?)->Unit) {
        scope.launch(Dispatchers.IO + DefaultExceptionHandler { onFinish(null, it) }) {
            // Runs only when forced or when the record is explicitly non-direct. A missing record
            // gives isDirect null, which is not false, so an unforced call just returns null.
            val result = if (force || getAuthInfo()?.isDirect == false) {
                // The parent login is paired with the current record's password, so a family
                // session signs in again with the parent's account.
                val login = getParentLogin()
                val password = getMAuthInfo()?.password
                val isDirect = getMAuthInfo()?.isDirect ?: false
                if (login != null && password != null) {
                    // When another relogin holds the semaphore, this call waits for it, releases
                    // the permit straight away, then checks again without waiting. If the permit
                    // is free, the other attempt has finished and its stored record is reused.
                    // Otherwise authUser runs without holding the semaphore.
                    if (!reloginSemaphore.tryAcquireHalfHour()) {
                        Logger.d("waiting for relogin ...")
                        if (reloginSemaphore.tryAcquireHalfHour()) reloginSemaphore.release() // ждем завершения другого потока, что бы использовать результат
                        if (!reloginSemaphore.tryAcquire()) { // если он не удался повторно попытаемся выполнить вход
                            authUser(activity, login, password, isDirect)
                        } else {
                            reloginSemaphore.release()
                            Logger.d("relogin finished!")
                            getAuthInfo()
                        }
                    } else {
                        // The finally block releases the permit even when authUser throws, so
                        // later relogins are not blocked.
                        try {
                            Logger.subLog("try relogin!")
                            authUser(activity, login, password, isDirect)
                        } finally {
                            reloginSemaphore.release()
                        }
                    }
                } else {
                    Logger.d("Relogin canceled! Don't have login or password!")
                    // The exception reaches the scope's handler, which calls onFinish(null, it).
                    throw Exception("empty login or password")
                }
            } else {
                Logger.d("Relogin canceled!")
                getAuthInfo()
            }
            // Called on an IO thread with either the new record or the current one.
            onFinish(result, null)
        }
    }

    override fun reloginAndRestart(activity: BrineniaCommonActivity, scope: CoroutineScope) {
        reloginAndRestart(activity, scope, false)
    }

    override fun reloginAndRestart(activity: BrineniaCommonActivity, scope: CoroutineScope, force: Boolean) {
        // The callback ignores both the result and the error, so the app restarts whether or not
        // the relogin worked.
        relogin(activity, activity.lifecycleScope, force) { _, _ ->
            restartApp(activity)
        }
    }

    override fun deleteFamily(activity: FragmentActivity?, scope: CoroutineScope, onFinish: ((Boolean)->Unit)?) {
        // Stamped before the coroutine starts, so readers of lastRelogin see it at once.
        lastRelogin = System.currentTimeMillis() // counted as a fresh login
        scope.launch(Dispatchers.IO + DefaultExceptionHandler { onFinish?.invoke(false) }) {
            runDeleteFamily(onFinish)
        }
    }

    /**
     * Set only through savePendingData. Passing null there keeps the old value, so
     * clearPendingData is the only way to remove it.
     */
    private var pendingData: PendingData? = null
    override fun savePendingData(pendingData: PendingData?) {
        Logger.i("savePendingData($pendingData)")
        if (pendingData != null) {
            this.pendingData = pendingData
        }
    }
    override fun clearPendingData() {
        pendingData = null
    }
    override fun hasAnyPendingData(): Boolean {
        return pendingData != null
    }
    override fun hasMyPendingData(): Boolean {
        // Ownership is judged against the current record. With no pending data the answer is
        // false.
        return pendingData?.isItMine(getAuthInfo()) ?: false
    }
    override fun getPendingData(): PendingData? {
        return pendingData
    }

    companion object {
        /**
         * Shared by every instance. It starts at 0 until the first auth change or family deletion.
         */
        internal var lastRelogin = 0L
    }

    /**
     * One semaphore per instance, shared by concurrent relogin calls so they can wait for each
     * other.
     */
    internal val reloginSemaphore = SemaphoreTimeouted()

}
