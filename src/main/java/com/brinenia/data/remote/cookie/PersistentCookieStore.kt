/*
 * Cookie store contract adding key lookup and a single-string cookie view.
 */
package com.brinenia.data.remote.cookie

import java.net.CookieStore

interface PersistentCookieStore : CookieStore {
    fun contains(key: String): Boolean

    val cookiesString: String
}
