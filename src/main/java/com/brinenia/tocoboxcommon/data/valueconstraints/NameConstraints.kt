/*
 * Checks a name given as a Name or String and returns NameIsEmpty, NameIsTooLong or null, logging
 * the outcome.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

import com.brinenia.core.android.data.fields.Name
import com.brinenia.core.android.data.fields.value
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.classNameQ

object NameConstraints {
    @JvmStatic
    fun checkName(name: Name?): ErrorState? {
        return checkName(name.value())
    }

    @JvmStatic
    fun checkName(name: String?): ErrorState? {
        val errorState = when {
            // Only null and "" count as empty, so a name made only of spaces passes. Length 50 is
            // allowed and 51 fails.
            name.isNullOrEmpty() -> NameIsEmpty()
            name.length > 50 -> NameIsTooLong()
            else -> null
        }
        Logger.subLog("NameConstraints.checkName($name) = ${errorState.classNameQ()}")
        Logger.i()
        return errorState
    }
}
