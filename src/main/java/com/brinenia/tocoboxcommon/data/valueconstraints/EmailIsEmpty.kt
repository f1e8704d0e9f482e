/*
 * Names an empty email, with separate wording for the user's own email.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class EmailIsEmpty : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.You -> R.string.error_please_enter_your_email
        else -> R.string.error_please_enter_email
    }
}
