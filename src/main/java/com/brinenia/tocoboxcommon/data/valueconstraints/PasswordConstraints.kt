/*
 * Checks a password in order: empty, then longer than 20, then shorter than 6, returning the first
 * failing ErrorState or null.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ
import com.brinenia.core.extensions.replaceRecursively

object PasswordConstraints {
    @JvmStatic
    fun checkPassword(password: String?):ErrorState? {
        val errorState = when {
            password.isNullOrEmpty() -> PasswordIsEmpty()
            // The 20 limit counts the raw text, spaces included, while the 6 minimum is tested on
            // the text after replaceRecursively(" ", "").
            password.length > 20 -> PasswordIsTooLong()
            password.replaceRecursively(" ", "").length < 6 -> PasswordIsTooShort()
            else -> null
        }
        // Only the length is logged, never the password text.
        Logger.subLog("PasswordConstraints.checkPassword(length = ${password?.length}) = ${errorState.classNameQ()}")
        Logger.i()
        return errorState
    }
}
