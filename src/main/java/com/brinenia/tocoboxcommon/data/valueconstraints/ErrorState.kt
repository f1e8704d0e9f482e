/*
 * A failed check result that maps its context to a string resource id.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

interface ErrorState {
    fun getErrorMessage(errFor: ErrorFor, errAbout: ErrorAbout): Int
}
