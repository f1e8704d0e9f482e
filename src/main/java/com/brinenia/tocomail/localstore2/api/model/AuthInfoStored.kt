/*
 * Acts as the base for stored auth records: switching direct login and checking cookies both go
 * through the current auth type, via setAuthType and getAuthType.
 */
package com.brinenia.tocomail.localstore2.api.model

import com.brinenia.data.remote.cookie.PersistentCookieStore
import com.brinenia.tocomail.localstore2.AuthInfo
import com.brinenia.tocomail.localstore2.AuthType

sealed class AuthInfoStored : AuthInfo {
    override fun setDirect(isDirectLogin: Boolean): AuthInfo {
        setAuthType(authType?.setDirect(isDirectLogin))
        return this
    }

    override fun isCookiesExists(cookies: PersistentCookieStore): Boolean {
        return authType.isCookiesExists(cookies)
    }
}
