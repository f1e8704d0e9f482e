package com.brinenia.tocoboxcommon.data.valueconstraints

import android.net.Uri
import com.brinenia.core.android.data.fields.Login

/**
 * Boolean wrappers over the email and password checks, plus shape tests for URIs and web links.
 */
object ValueConstraints {
    @JvmStatic
    fun isValidLoginWithoutA(text: CharSequence?): Boolean {
        // Only null and empty text fail; any other text passes, even "   ".
        return !(text == null || text.isEmpty())
    }

    @JvmStatic
    fun isValidEmail(text: String?): Boolean {
        return isValidEmail(Login.createOrNull(text))
    }

    @JvmStatic
    fun isValidEmail(text: Login?): Boolean {
        // A null ErrorState from EmailConstraints means the email is valid.
        return EmailConstraints.checkEmail(text) == null
    }

    @JvmStatic
    fun isValidPassword(text: String?): Boolean {
        return PasswordConstraints.checkPassword(text) == null
    }

    @JvmStatic
    fun isUri(uri: Any?): Boolean {
        if (uri == null) return false
        // Any object is tested through its toString().
        val _uri = uri.toString()
        return if (_uri.isEmpty()) {
            false
        } else if (_uri.trim().indexOf(' ') != -1) {
            false
        } else {
            // exactly one "://" with a scheme part of at most 20 characters
            val list = _uri.split("://")
            (list.size == 2 && list.first().length <= 20)
        }
    }

    fun isWeb(uri: Uri?): Boolean {
        return isUri(uri) && (uri.toString().startsWith("http://") || uri.toString().startsWith("https://"))
    }
}
