/*
 * Lets objects react to an AuthInfo change; both old and new may be null.
 */
package com.brinenia.tocomail.utils

import com.brinenia.tocomail.localstore2.AuthInfo

interface AuthDependent {
    fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?)
}
