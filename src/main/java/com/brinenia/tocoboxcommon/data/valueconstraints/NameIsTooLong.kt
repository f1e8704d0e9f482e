/*
 * Names an over-long name with one message whatever the context.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class NameIsTooLong : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int {
        return R.string.error_name_is_too_long
    }
}
