/*
 * Validates an email given as a Login or String and returns the first failing ErrorState, or null
 * when it passes, logging each result. It also builds a login from a bare name by appending the
 * current host's userEmailPostfix.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.EmailUtils
import com.brinenia.core.extensions.classNameQ
import com.brinenia.data.remote.api.host.ApiConstants

object EmailConstraints {
    @JvmStatic
    fun checkEmail(email: Login?): ErrorState? {
        return checkEmail(email.value())
    }

    @JvmStatic
    fun checkEmail(email: String?): ErrorState? {
        // Order matters: the empty check comes first, which smart-casts email to non-null for the
        // later branches. A 51-character string stops at EmailIsTooLong and is never
        // format-checked.
        val errorState = when {
            email.isNullOrEmpty() -> EmailIsEmpty()
            email.length > 50 -> EmailIsTooLong()
            !EmailUtils.isEmail(email) -> EmailIsNotValid()
            else -> null
        }
        // The full email text is written to the log.
        Logger.subLog("EmailConstraints.checkEmail($email) -> $email = ${errorState.classNameQ()}")
        Logger.i()
        return errorState
    }

    @JvmStatic
    fun fixEmailIfNeed(email: String): Login {
        // Only the presence of "@" is tested: "kid" becomes "kid" plus the postfix, while
        // "kid@other" is kept as it is.
        val fixedEmail = if (!email.contains("@")) {
            val newEmail = email + ApiConstants.currentHost.userEmailPostfix
            Logger.i("EmailConstraints.fixEmailIfNeed($email) -> $newEmail")
            newEmail
        } else {
            Logger.i("EmailConstraints.fixEmailIfNeed($email) -> not need")
            email
        }
        return Login(fixedEmail)
    }

    @JvmStatic
    fun fixEmail(email: Login): Login {
        // Keeps the text before the first "@" and appends the postfix, so "kid@old" becomes "kid"
        // plus the postfix. Input without "@" is kept whole before the postfix.
        return Login(email.value.substringBefore("@") +
                ApiConstants.currentHost.userEmailPostfix)
    }
}
