/*
 * Names an over-long email with one message whatever the context.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class EmailIsTooLong : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int {
        return R.string.error_email_is_too_long
    }
}
