/*
 * Validates and parses email addresses. isEmail checks one address against a regex, and parseEmail
 * takes the first login LoginSet yields. splitNewEmails normalises a list into comma-separated
 * addresses or throws for invalid ones.
 */
package com.brinenia.core.android.utils

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.NamesLogins

public object EmailUtils {

    @JvmStatic
    public fun isEmail(str: CharSequence?): Boolean =
        str != null && str.isNotEmpty() && str.matches("^\\+?\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex())

    @JvmStatic
    public fun parseEmail(name_email: String?): Login? =
        name_email?.let { LoginSet(it).asList().firstOrNull() }

    @JvmStatic
    public fun parseEmail(name_email: NamesLogins?): Login? =
        parseEmail(name_email?.value)

    @Throws(EmailValidationError::class)
    @JvmStatic
    public fun splitNewEmails(emails: NamesLogins): String {
        val separators = "\\s+".toRegex()
        val byValid =
            emails.replace(separators, ",").split(',', ';')
                .filter { it.isNotEmpty() }.groupBy { isEmail(it) }
        val invalidEmails = byValid[false]
        // One invalid entry fails the whole call, and the error lists every invalid one.
        if (invalidEmails != null) {
            throw EmailValidationError(invalidEmails.joinToString())
        }
        val validEmails = byValid[true] ?: emptyList<CharSequence>()
        return validEmails.joinToString(",")
    }

    public class EmailValidationError(
        public val invalidEmails: String,
    ) : RuntimeException("Emails $invalidEmails is invalid")
}
