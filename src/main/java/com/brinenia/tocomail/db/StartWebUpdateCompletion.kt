/*
 * Invokes an optional OnComplete callback on the main dispatcher, suspending the caller until it
 * returns.
 */
package com.brinenia.tocomail.db

import com.brinenia.tocomail.localstore.OnComplete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startWebUpdateCompletion(onComplete: OnComplete?) {
    withContext(Dispatchers.Main) {
        onComplete?.onComplete()
    }
}
