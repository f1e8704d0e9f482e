/*
 * Resolves avatars for logins and uploads a new avatar for a user. getAvatar checks an in-memory
 * LRU cache first, then the optional contacts repository. Logins outside the current host get an
 * empty placeholder. Other logins trigger a profile fetch on the IO dispatcher, and the result is
 * delivered on Main. The upload callback writes into the same cache, so later lookups reuse the
 * new avatar. A failed or empty fetch is not cached, so the next call fetches again.
 */
package com.brinenia.tocomail.network

import androidx.collection.LruCache
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.model.IContact
import com.brinenia.data.remote.UserApiService
import com.brinenia.data.remote.api.host.ApiConstants
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.data.repository.IContactsRepository
import com.brinenia.tocoboxcommon.network.AbstractBrineniaQuery
import com.brinenia.tocoboxcommon.network.BrineniaResponse
import com.brinenia.tocoboxcommon.network.HttpStatus
import com.brinenia.tocomail.data.UserProfileAvatarInteractor
import com.brinenia.tocomail.data.avatar.AvatarImpl
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class UserProfileAvatarInteractorImpl @Inject constructor(
    private val userApiService: UserApiService,
) : UserProfileAvatarInteractor {

    /**
     * Holds at most 50 entries and evicts the least recently used login when full.
     */
    internal val cache = LruCache<Login, Avatar>(50)

    override fun getAvatar(
        scope: CoroutineScope,
        login: Login,
        contactsRepository: IContactsRepository?,
        callback: (login: Login, avatar: Avatar) -> Unit,
    ) {
        Logger.d("login = $login")

        // Cache and repository hits invoke the callback synchronously on the caller's thread,
        // before getAvatar returns. The network path calls back later.
        cache[login]?.let {
            callback(login, it)
            return
        }

        contactsRepository
            ?.findContactByLogin(login)
            ?.avatar?.let {
                callback(login, it)
                return
            }

        // Only users of the current host have a profile avatar on the server
        if (!login.endsWith(ApiConstants.currentHost.userEmailPostfix)) {
            callback(login, StaticDrawables.avatarEmpty)
            return
        }

        // Any exception thrown in the coroutine reaches this handler, which reports the empty
        // avatar instead.
        scope.launch(
            Dispatchers.IO + DefaultExceptionHandler(handler = {
                callback(login, StaticDrawables.avatarEmpty)
            }),
        ) {
            // The cache is read again because another request for the same login may have filled
            // it since the first check.
            val gotAvatar = cache.get(login) ?: fetchAvatar(login)?.also {
                cache.put(login, it)
            }
            // An avatar without a web reference falls back to the empty drawable.
            val avatar = gotAvatar?.webRef
                ?.let(::AvatarImpl)
                ?: StaticDrawables.avatarEmpty
            withContext(Dispatchers.Main) {
                callback(login, avatar)
            }
        }
    }

    private suspend fun fetchAvatar(login: Login): Avatar? {
        try {
            // A null avatar field in the profile yields null, the same as a failure, so nothing is
            // cached.
            return userApiService.userProfile("T", login).avatar.also { avatar ->
                Logger.d("load avatar for $login - $avatar")
            }?.let(::AvatarImpl)
        } catch (exception: Exception) {
            // Fetch errors are logged only in non-debug builds and are otherwise swallowed.
            if (!DebugUtils.isDebug()) {
                Logger.e("error avatar for $login", exception)
            }
            return null
        }
    }

    override fun uploadAvatarByAdmin(user: IContact, file: File, callback: (avatar: Avatar?) -> Unit) {
        BrineniaQuery(object : AbstractBrineniaQuery.OnGetDataFinishListener() {
            override fun onError(result: BrineniaResponse) {
                super.onError(result)
                // Calls the base handler first, then reports no avatar.
                callback(null)
            }

            override fun onGetDataFinish(result: BrineniaResponse) {
                // The user and the cache are updated only when the status is 200 and the JSON
                // contains an "avatar" string. A missing key is logged and gives null.
                val newAvatar = if (result.status == HttpStatus.SC_OK) {
                    try {
                        result.jsonObject.getString("avatar")
                    } catch (e: JSONException) {
                        Logger.w(e)
                        null
                    }
                        ?.let(::AvatarImpl)
                        ?.also { newAvatar ->
                            user.avatar = newAvatar
                            cache.put(user.login, newAvatar)
                        }
                } else {
                    // Any non-200 status is reported as an error and the callback receives null.
                    Logger.notifyError(result.toThrowable())
                    null
                }
                callback(newAvatar)
            }
        }).AdminEditUserAvatar(user.id, file).doConnectionSync()
    }
}
