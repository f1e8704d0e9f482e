/*
 * Classifies a login session and derives from that kind its role checks, the message list to open,
 * and which stored token cookie shows the session exists.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.data.remote.cookie.PersistentCookieStore
import com.brinenia.tocoboxcommon.localstore.MessageListType

enum class AuthType {
    none,
    admin,
    user,
    userDirectly,
    family,
    ;

    val isSharableAccount
        get() = this == user || this == userDirectly

    /**
     * Only user turns into userDirectly on a direct login; every other value, and any value when
     * isDirectLogin is false, returns unchanged.
     */
    fun setDirect(isDirectLogin: Boolean): AuthType {
        if (isDirectLogin) {
            return when (this) {
                user -> userDirectly
                else -> this
            }
        }
        return this
    }

    val isParent
        get() = this == admin

    val isChild
        get() = this == user || this == userDirectly

    val isFamily
        get() = this == family

    val mailboxListType: MessageListType
        get() = if (this.isParent) MessageListType.ParentSomeInbox else MessageListType.UserMessageList


    fun isCookiesExists(cookies: PersistentCookieStore): Boolean = when (this) {
        admin -> cookies.contains("adminToken")
        user, userDirectly -> cookies.contains("userToken")
        family -> cookies.contains("familyToken")
        none -> false
    }

    companion object {
        /**
         * Matches names ignoring case, so "ADMIN" gives admin; null or unmatched text falls back
         * to none.
         */
        fun parse(str: String?): AuthType {
            for (v in values()) {
                if (str.equals(v.name, true)) {
                    return v
                }
            }
            return none
        }
    }
}
