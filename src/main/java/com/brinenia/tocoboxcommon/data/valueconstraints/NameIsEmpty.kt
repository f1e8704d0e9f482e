/*
 * Picks the empty-name message for the user's own name, a child's name or any other case.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.tocoboxcommon.R

class NameIsEmpty : ErrorState {
    override fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int = when (errAbout) {
        ErrorAbout.You -> R.string.error_your_name_is_empty
        ErrorAbout.Child -> R.string.error_child_name_is_empty
        else -> R.string.error_name_is_empty
    }
}
