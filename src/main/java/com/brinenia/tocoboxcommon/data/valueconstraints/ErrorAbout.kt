/*
 * Tells an ErrorState whose value failed, choosing the message wording.
 */
package com.brinenia.tocoboxcommon.data.valueconstraints

enum class ErrorAbout {
    Unknown, You, Child, Contact, OldPassword, NewPassword
}
