/*
 * A context value passed to getErrorMessage alongside ErrorAbout.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

enum class ErrorFor {
    Unknown, Parent, Child
}
