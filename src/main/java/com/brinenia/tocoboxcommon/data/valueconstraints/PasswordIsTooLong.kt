/*
 * Picks the message for the old or new password. Any other ErrorAbout, including You, gets the
 * generic one.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class PasswordIsTooLong : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.OldPassword -> R.string.error_old_password_must_be_6_20
        ErrorAbout.NewPassword -> R.string.error_new_password_must_be_6_20
        else -> R.string.error_password_must_be_6_20
    }
}
