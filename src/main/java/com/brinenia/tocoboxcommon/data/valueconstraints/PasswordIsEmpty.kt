/*
 * Picks the empty-password message for the user's own password, the old password or the new one,
 * with a generic fallback.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class PasswordIsEmpty : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.You -> R.string.error_your_password_empty
        ErrorAbout.OldPassword -> R.string.error_old_password_empty
        ErrorAbout.NewPassword -> R.string.error_new_password_empty
        else -> R.string.error_password_empty
    }
}
