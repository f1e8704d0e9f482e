/*
 * Names an invalid email, with separate wording for the user's own email.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class EmailIsNotValid : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.You -> R.string.error_your_email_is_not_valid
        else -> R.string.error_email_is_not_valid
    }
}
