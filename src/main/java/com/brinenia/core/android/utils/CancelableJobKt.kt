/*
 * Cancels the wrapped job, doing nothing when the receiver or its job is null.
 */
package com.brinenia.core.android.utils

public fun CancelableJob?.cancel() {
    this?.job?.cancel()
}
