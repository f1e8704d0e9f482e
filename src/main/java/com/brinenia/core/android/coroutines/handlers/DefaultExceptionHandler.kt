/*
 * Builds coroutine exception handlers that map each exception with mapResponseError and hand the
 * mapped error to a callback. DefaultExceptionHandlerWithStatus also logs the error and passes a
 * status. DefaultExceptionHandler adapts a one-argument callback onto it by dropping the status.
 * handlerSafe posts each callback to the main dispatcher. In the debug crash mode, the mapped
 * error is rethrown after logging.
 */
package com.brinenia.core.android.coroutines.handlers

import com.github.florent37.inlineactivityresult.kotlin.InlineActivityResultException
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.extensions.mapResponseError
import com.brinenia.core.android.logging.Logger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fallback callback that reports the error through Logger.notifyError.
 */
private val defaultNotifyError: (error: Throwable) -> Unit = { error ->
    Logger.notifyError(error)
}

/**
 * The status is dropped. Without a handler argument, errors go to defaultNotifyError.
 */
fun DefaultExceptionHandler(
    tag: String? = null,
    handler: (error: Throwable) -> Unit = defaultNotifyError ?: {}
) = DefaultExceptionHandlerWithStatus(tag) { error, _ ->
    handler.invoke(error)
}

/**
 * Uses the same mapping, but passes the coroutine context instead of a status and does no logging
 * or rethrow.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun FailureHandler(
    crossinline handler: (context: CoroutineContext, exception: Throwable) -> Unit
): CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = exception.mapResponseError()
        handler.invoke(context, error)
    }
}

fun DefaultExceptionHandlerWithStatus(
    tag: String? = null,
    handler: (error: Throwable, status: Int?) -> Unit
): CoroutineExceptionHandler = object :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = exception.mapResponseError()
        // Only ServerApiError carries a status. A ServerApiError with status 404 reaches the
        // handler as (error, 404), and any other error as (error, null).
        if (error is Failure.ServerApiError) {
            val status = error.status
            handlerSafe(handler, error, status)

            Logger.e("${Thread.currentThread().name}: ERROR! ${tag?.let { "$it " } ?: ""}Request status = $status", error)
        } else {
            handlerSafe(handler, error, null)
            Logger.e("${Thread.currentThread().name}: ${tag ?: ""}", error)
        }

        if (DebugUtils.isCrashByCatchedExceptions()) {
            if (error !is InlineActivityResultException) {
                Logger.e("================================================================ CrashByCatchedExceptions ========================================================")
                // ATTENTION! Thos mode crash the app because it emulate persitent crash, that not throw inside coroutine!
                throw error
            }
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun handlerSafe(crossinline handler: (error: Throwable, status: Int?) -> Unit, error: Throwable, status: Int?) {
    // On Dispatchers.Main the handler runs on the main thread, but later: after handleException
    // has logged and possibly rethrown.
    CoroutineScope(Dispatchers.Main).launch {
        handler.invoke(error, status)
    }
}
