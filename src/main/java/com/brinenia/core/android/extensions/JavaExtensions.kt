/*
 * Null-guarded helpers that run a block, an else branch or a mapping only when a value is
 * non-null, and report each null along the way. Each helper passes its value through one of two
 * checks, chosen by the action argument. Log.ERROR goes to optCheckNotNull, which logs a warning
 * and may rethrow. Any other priority goes to checkNotNull, which logs the fixed message at that
 * priority. Both checks return the value or null, and the helper then branches on that result.
 */
package com.brinenia.core.android.extensions

import android.util.Log
import androidx.core.util.Consumer
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import java.util.Objects

inline fun <T> T?.ifNotNull(action: Int, block: (T) -> Unit) {
    // With action Log.ERROR, a null may throw here instead of reaching the branch; with Log.DEBUG,
    // for example, it is only logged and the block is skipped.
    val it: T? = if (action == act) (optCheckNotNull(this)) else (checkNotNull(this, "Null value!!!$mes", action))
    if (it != null) {
        block(it)
    }
}

inline fun <T> ifNotNull(action: Int, obj: T?, block: Consumer<T>) {
    val value: T? = if (action == act) (optCheckNotNull(obj)) else (checkNotNull(obj, "Null value!!!$mes", action))
    if (value != null) {
        block.accept(value)
    }
}

inline fun <T, T2> ifNotNull(action: Int, obj: T?, payload: T2, block: ConsumerTwoVals<T, T2>) {
    val value: T? = if (action == act) (optCheckNotNull(obj)) else (checkNotNull(obj, "Null value!!!$mes", action))
    if (value != null) {
        block.accept(value, payload)
    }
}

inline fun <T> T?.ifNotNullElse(action: Int, block: (T) -> Unit, elseBlock: () -> Unit) {
    val it: T? = if (action == act) (optCheckNotNull(this)) else (checkNotNull(this, "Null value!!!$mes", action))
    if (it != null) {
        block(it)
    } else {
        // Runs for a null input after the check has already logged it.
        elseBlock()
    }
}

inline fun <T> ifNotNullElse(action: Int, obj: T?, blockNotNull: Consumer<T>, elseBlock: Runnable) {
    val value: T? = if (action == act) (optCheckNotNull(obj)) else (checkNotNull(obj, "Null value!!!$mes", action))
    if (value != null) {
        blockNotNull.accept(value)
    } else {
        elseBlock.run()
    }
}

inline fun <T, R> T?.takeIfNotNull(action: Int, block: (T) -> R): R? {
    val value: T? = if (action == act) (optCheckNotNull(this)) else (checkNotNull(this, "Null value!!!$mes", action))
    return if (value != null) {
        block(value)
    } else {
        null
    }
}

inline fun <T, R> takeIfNotNull(action: Int, obj: T?, block: (T) -> R): R? {
    val value: T? = if (action == act) (optCheckNotNull(obj)) else (checkNotNull(obj, "Null value!!!$mes", action))
    return if (value != null) {
        block(value)
    } else {
        null
    }
}

inline fun <T, R> takeIfNotNullElse(action: Int, obj: T?, blockNotNull: (T) -> R, elseBlock: () -> R): R {
    val value: T? = if (action == act) (optCheckNotNull(obj)) else (checkNotNull(obj, "Null value!!!$mes", action))
    return if (value != null) blockNotNull(value) else elseBlock()
}

fun isNullOrEmpty(string: CharSequence?): Boolean {
    return string == null || string.isEmpty()
}

/**
 * Returns the checked value unchanged, so its only effect is logging, or throwing, on null.
 */
fun <T> T?.takeIfNotNull(action: Int): T? {
    val value: T? = if (action == act) (optCheckNotNull(this)) else (checkNotNull(this, "Null value!!!$mes", action))
    return if (value != null) {
        value
    } else {
        null
    }
}

// Priority at which a null value is reported as a warning and may crash in debug builds
const val act = Log.ERROR
const val mes = ""

@PublishedApi
internal inline fun <T> optCheckNotNull(value: T?): T? {
    var v: T? = null
    try {
        v = Objects.requireNonNull(value)
    } catch (e: NullPointerException) {
        Logger.w(null, e)
        // The NullPointerException from requireNonNull is rethrown only when this debug flag is
        // on; otherwise the null is logged and returned.
        if (DebugUtils.isCrashByNotFatalExceptions()){
            Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
            throw e
        }
    }
    return v
}

// Logs the message at the given priority when the value is null
@PublishedApi
internal inline fun <T> checkNotNull(value: T?, message: String, priority: Int): T? {
    var v: T? = null

    if (value == null) {
        Logger.log(priority = priority, msg = message)
    } else {
        v = value
    }

    return v
}
