/*
 * Lets Java callers run a block on the given dispatcher, tied to a lifecycle owner, and hand its
 * result to an optional callback.
 */
package com.brinenia.tocoboxcommon.extensions

import androidx.lifecycle.LifecycleOwner
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.utils.CancelableJob
import kotlin.coroutines.CoroutineContext

class CoroutineJava<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val dispatcher: CoroutineContext
) {
    fun launch(block: () -> T, blockMain: ((T) -> Unit)?) =
        CancelableJob().doNow(lifecycleOwner, dispatcher.plus(DefaultExceptionHandler()), { block() }) {
            blockMain?.invoke(it as T)
        }
}
