/*
 * Defines the sealed family of app failures, each wrapping an optional parent throwable and an
 * optional default message. Message text falls back from the default message to the parent's
 * message. Stack traces and printing go to the parent when there is one. ServerApiError sends
 * server text through a shared, replaceable mapper, and JustMessage builds styled text from its
 * message and the innermost wrapped cause.
 */
package com.brinenia.core.android.exception

import androidx.annotation.StringRes
import com.github.florent37.inlineactivityresult.kotlin.InlineActivityResultException
import com.brinenia.core.android.extensions.ColorSpan
import com.brinenia.core.android.extensions.SizeSpan
import com.brinenia.core.android.extensions.formatText
import com.brinenia.core.android.extensions.getRichSubMessage
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.extensions.replaceCharSequence
import com.brinenia.core.android.extensions.strcat
import com.brinenia.core.android.misc.StringOrResId
import com.brinenia.core.android.misc.isNullOrEmpty
import com.brinenia.core.extensions.classNameQ
import com.brinenia.core.tools.StaticStrings
import retrofit2.HttpException
import java.io.PrintStream
import java.io.PrintWriter

sealed class Failure(
    private var defaultMessage: StringOrResId?,
    val parentThrowable: Throwable?
) : Exception() {
    fun getDefaultMessage() = defaultMessage

    /**
     * Takes the first non-null of the default message, the parent's message and Throwable's own
     * message. The last is null because Exception() gets no message.
     */
    open val richMessage: CharSequence? get() =
        defaultMessage?.toCharSequence()
            ?: parentThrowable?.message
            ?: super.message

    /**
     * Converts richMessage to a String, so any styling in it is lost.
     */
    override val message: String?
        get() = richMessage?.toString()

    /**
     * Follows parents while they are Failures. A→B(Failure)→IOException returns the IOException.
     * A→B(Failure, no parent) returns B. A with no parent returns null.
     */
    fun getRootParentThrowable(): Throwable? {
        fun Failure.toParentOrThis(): Throwable =
            (parentThrowable as? Failure)?.toParentOrThis() ?: parentThrowable ?: this

        return (parentThrowable as? Failure)?.toParentOrThis() ?: parentThrowable
    }

    /**
     * For an HttpException, appends the network request URL in brackets when the response carries
     * one. For an InlineActivityResultException, appends the mapToString output.
     */
    override fun toString() =
        "${this.classNameQ()}: $localizedMessage" +
            when (parentThrowable) {
                is HttpException ->
                    parentThrowable
                        .response()
                        ?.raw()
                        ?.networkResponse
                        ?.request
                        ?.url
                        ?.let { " [$it]" }
                        ?: ""

                is InlineActivityResultException ->
                    parentThrowable.mapToString()

                else -> ""
            }

    /**
     * Uses the parent's trace, so logs show where the parent was thrown rather than where it was
     * wrapped.
     */
    override fun getStackTrace() =
        parentThrowable?.stackTrace
            ?: super.getStackTrace()

    override fun printStackTrace() {
        parentThrowable?.printStackTrace()
            ?: super.printStackTrace()
    }

    override fun printStackTrace(s: PrintStream?) {
        parentThrowable?.printStackTrace(s)
            ?: super.printStackTrace(s)
    }

    override fun printStackTrace(s: PrintWriter?) {
        parentThrowable?.printStackTrace(s)
            ?: super.printStackTrace(s)
    }

    /**
     * Only sets the message when none is set yet and mes is non-null; an existing message is kept.
     */
    fun setDefaultMessage(mes: StringOrResId?) =
        apply {
            defaultMessage ?: mes
                ?.also { defaultMessage = it }
        }

    /**
     * If defaultServerErrorMapper is unset or returns null, the raw message is used.
     */
    class ServerApiError(
        message: CharSequence?,
        defaultMessageResId: Int? = null,
        val status: Int?,
        parentThrowable: Throwable?
    ) : Failure(
        StringOrResId(
            defaultMessageResId,
            (defaultServerErrorMapper?.map(message, parentThrowable) ?: message)
        ),
        parentThrowable
    ) {
        var autoRelogin = true
    }

    class NetworkError(
        parentThrowable: Throwable?
    ) : Failure(null, parentThrowable)

    class JustMessage @JvmOverloads constructor(
        message: StringOrResId?,
        parentThrowable: Throwable? = null
    ) : Failure(message, parentThrowable) {

        @JvmOverloads
        constructor(
            @StringRes stringRes: Int,
            parentThrowable: Throwable? = null
        ) : this(StringOrResId(stringRes), parentThrowable)

        /**
         * With a root cause and a non-empty default message, the message is shown at normal size
         * in dark blue, then a newline, then the root's sub-message. With only a root cause, the
         * root's canonical class name is passed to replaceCharSequence together with its simple
         * name minus "Exception".
         */
        override val richMessage: CharSequence? get() =
            when {
                getRootParentThrowable() != null && !getDefaultMessage().isNullOrEmpty() ->
                    strcat(
                        formatText(
                            SizeSpan.NORMAL
                                .plus(ColorSpan(StaticStrings.colorDarkBlue)),
                            strcat(getDefaultMessage()?.toCharSequence(), "\n")
                        ),
                        getRootParentThrowable()?.let { ex -> ex.getRichSubMessage(ex.message) }
                    )

                getRootParentThrowable() != null ->
                    getRootParentThrowable()!!.let { ex ->
                        ex.getRichSubMessage(ex.message).replaceCharSequence(
                            ex::class.java.canonicalName,
                            ex::class.java.simpleName.replace("Exception", "")
                        )
                    }

                else -> super.richMessage
            }
    }

    class JustDebugMessage(
        message: StringOrResId,
        parentThrowable: Throwable?
    ) : Failure(message, parentThrowable)

    companion object {
        /**
         * A single shared mapper that every later ServerApiError construction reads.
         */
        var defaultServerErrorMapper: ServerErrorMapper? = null
    }
}
