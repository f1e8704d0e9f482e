/*
 * Picks the too-short message for the old or new password, with a generic fallback.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class PasswordIsTooShort : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.OldPassword -> R.string.error_old_password_short
        ErrorAbout.NewPassword -> R.string.error_new_password_short
        else -> R.string.error_password_short
    }
}
