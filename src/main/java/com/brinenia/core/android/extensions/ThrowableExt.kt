/*
 * Turns throwables, above all Retrofit HTTP errors, into Failure values that carry a user-facing
 * or debug message, and builds debug text from any throwable. mapResponseError is the central
 * path: a Failure gets the default message, an HttpException has its error body parsed by
 * getServerMessage into a ServerApiError, an SSL handshake error becomes JustMessage, and anything
 * that maps to null becomes JustDebugMessage. setDefaultMessage runs this mapping first.
 */
package com.brinenia.core.android.extensions

import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.misc.StringOrResId
import com.brinenia.core.extensions.classNameQ
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

fun Throwable.setDefaultMessage(defaultMessage: CharSequence?): Throwable {
    if (defaultMessage == null) return this
    return setDefaultMessage(StringOrResId(defaultMessage))
}

fun Throwable.setDefaultMessage(defaultMessageResId: Int): Throwable {
    return setDefaultMessage(StringOrResId(defaultMessageResId))
}

/**
 * Maps first, so an HttpException is already a Failure when the default is applied; a result that
 * is not a Failure is returned without the default.
 */
fun Throwable.setDefaultMessage(defaultMessage: StringOrResId): Throwable {
    val mappedThrowable = mapResponseError()
    return if (mappedThrowable is Failure) mappedThrowable.setDefaultMessage(defaultMessage)
    else mappedThrowable
}

/**
 * ServerApiError contributes its richMessage. The message and localizedMessage are joined with " |
 * " only when both exist and differ, so "a" and "b" give "a | b".
 */
fun Throwable.toDebugMessageOrNull(): CharSequence? {
    val message: CharSequence? = if (this is Failure.ServerApiError) richMessage else this.message
    val localizedMessage = this.localizedMessage
    val throwableMessage = when {
        message != null && localizedMessage != null -> {
            if (message != localizedMessage) strcat(message, " | ", localizedMessage)
            else message
        }
        message != null -> message
        else -> localizedMessage
    }
    // Returns null when neither message exists, and toDebugMessage then falls back to "Unknown
    // error".
    return throwableMessage?.let { strcatSpace(it, getRichSubMessage()) }
}

fun Throwable.toDebugMessage(): CharSequence {
    return toDebugMessageOrNull() ?: strcatSpace("Unknown error", getRichSubMessage())
}

/**
 * Parse a [maybeJson] string and return the first string found in this set of key:
 * - "msg"
 * - "message"
 * - "error"
 * If key is not found or parsing failed return the given [maybeJson] (else part).
 */
fun getServerMessage(maybeJson: String?): String? {
    // Null input gives null. Text that is not a JSON object, or a JSON object with none of the
    // keys, gives back the raw text, so "oops" returns "oops" and {"error":"x"} returns "x".
    return maybeJson?.let { rawMessage ->
        runCatching {
            // Try to extract server message as a JSONObject
            // otherwise just return the raw maybeJson
            with(JSONObject(rawMessage)) {
                // The first matching key wins, so "msg" takes priority over "message", and
                // "message" over "error".
                when {
                    has("msg") -> getString("msg")
                    has("message") -> getString("message")
                    has("error") -> getString("error")
                    else -> null
                }
            }
        }.getOrNull() ?: rawMessage
    }
}

/**
 * string() consumes the OkHttp body, so an error body can be read only once.
 */
private fun ResponseBody.getServerMessage() = getServerMessage(this.string())

fun Throwable?.mapResponseError(defaultMessage: String? = null): Throwable {
    return mapResponseError(defaultMessage?.let { StringOrResId(it) })
}

fun Throwable?.mapResponseError(defaultMessageResId: Int?): Throwable {
    return mapResponseError(defaultMessageResId?.let { StringOrResId(it) })
}

/**
 * A null receiver with a default gives JustMessage; a null receiver with no default falls through
 * to JustDebugMessage.
 */
fun Throwable?.mapResponseError(defaultMessage: StringOrResId?): Throwable {
    if (this == null && defaultMessage != null) {
        return Failure.JustMessage(defaultMessage)
    }
    // An HttpException without a response maps to null and is handled by the fallback below.
    val unwrappedThrowable = when (this) {
        is Failure -> setDefaultMessage(defaultMessage)
        is HttpException -> response()?.mapResponseError(this)
        is SSLHandshakeException -> Failure.JustMessage(defaultMessage, parentThrowable = this)
        else -> this
    }
    return unwrappedThrowable ?: Failure.JustDebugMessage(
        StringOrResId(strcatSpace(classNameQ(), this?.message ?: "<empty message>")),
        parentThrowable = this
    )
}

/**
 * A non-empty server message becomes a ServerApiError with the HTTP code. Otherwise the debug text
 * uses the response message, then the parent's message, then "<empty>".
 */
fun Response<*>.mapResponseError(parentThrowable: Throwable? = null): Failure {
    return errorBody()?.getServerMessage()?.takeIf { it.isNotEmpty() }?.let {
        Failure.ServerApiError(
            message = it,
            status = code(),
            parentThrowable = parentThrowable
        )
    } ?: Failure.JustDebugMessage(
        StringOrResId(strcatSpace(classNameQ(), message() ?: parentThrowable?.message ?: "<empty>")),
        parentThrowable = parentThrowable
    )
}
