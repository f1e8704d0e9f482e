/*
 * Routes log lines and errors meant for the user through one global object. Every level overload
 * ends in print. print takes the given tag, or else the simple class name of the nearest frame
 * outside the logging package. It prefixes the thread name when the registered checker reports a
 * call off the main thread, then hands the line to each added Printer; with no printer added,
 * lines go nowhere. Errors for the user are logged at ERROR and then passed to the popup callback
 * that addDefaultErrorPopupCall installs.
 */
package com.brinenia.core.android.logging

import android.content.Context
import android.util.Log
import com.brinenia.core.android.debugtools.DebugValues
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.misc.StringOrResId

/**
 * The app's one log entry: messages go to every added [Printer] under the caller's class name as tag;
 * errors for the user go to the popup call that the application adds.
 */
object Logger {

    interface Printer {
        fun log(priority: Int, tag: String, message: String?, t: Throwable?)
    }

    enum class DialogType { Popup, Toast, None }

    /**
     * Indexed by android.util.Log priority, where VERBOSE is 2 and ASSERT is 7, so indexes 0 and 1
     * only hold placeholders.
     */
    @JvmField
    val priorityNames = arrayOf("0", "1", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT")

    // Read on every thread that logs, while a new Application (each test on this host) may add one.
    private val printers = java.util.concurrent.CopyOnWriteArrayList<Printer>()
    /**
     * Each add call replaces these callbacks rather than collecting them. Until they are set, the
     * thread prefix is left out and errors are only logged and run their function. toStringOrNull
     * uses the plain string, and getApplicationContext throws NullPointerException.
     */
    private var threadChecker: (() -> Boolean)? = null
    private var errorPopupCall: ((Throwable, DialogType, (() -> Unit)?) -> Unit)? = null
    private var resolver: ((StringOrResId) -> CharSequence?)? = null
    private var contextProvider: (() -> Context)? = null

    @JvmStatic
    fun addPrinter(printer: Printer) {
        printers.add(printer)
    }

    /** The checker tells whether the caller runs on the main thread; other threads are named in the message. */
    @JvmStatic
    fun addThreadChecker(checker: () -> Boolean) {
        threadChecker = checker
    }

    @JvmStatic
    fun addDefaultErrorPopupCall(
        popup: (Throwable, DialogType, (() -> Unit)?) -> Unit,
        resolver: (StringOrResId) -> CharSequence?,
        context: () -> Context
    ) {
        errorPopupCall = popup
        this.resolver = resolver
        contextProvider = context
    }

    @JvmStatic
    fun getApplicationContext(): Context = contextProvider!!.invoke()

    /**
     * The registered resolver is tried first; with no resolver, or when it returns null, the
     * string property of the StringOrResId is used.
     */
    fun StringOrResId.toStringOrNull(): CharSequence? = resolver?.invoke(this) ?: string

    // ---- printing ----

    @JvmStatic
    fun log(priority: Int, msg: String?) = print(priority, null, msg, null)

    private fun print(priority: Int, tag: String?, msg: String?, t: Throwable?) {
        // The checker's answer must be exactly false to add the prefix, so with no checker the
        // null result adds nothing. A call from a thread named worker-1 gives "[worker-1] text".
        val thread = if (threadChecker?.invoke() == false) "[${Thread.currentThread().name}] " else ""
        // A call with neither message nor throwable, such as d(), logs a link to the calling frame
        // instead, and this path never gets the thread prefix.
        val message = if (msg == null && t == null) callerLink(0) else thread + (msg ?: "")
        // Without a tag, the frame's class name is cut to its simple name and then to the part
        // before any '$'. A lambda in com.example.LoginActivity$onCreate$1 is therefore tagged
        // LoginActivity; "Logger" is used only when no frame is found.
        val realTag = tag ?: callerFrame(0)?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Logger"
        printers.forEach { it.log(priority, realTag, message, t) }
    }

    /** The first frame outside the logger, [up] frames higher. */
    private fun callerFrame(up: Int): StackTraceElement? {
        // Frames of this package, of java.lang.Thread and of the dalvik runtime are dropped, so
        // index 0 is the nearest frame outside them, normally the code that called the logger.
        val frames = Thread.currentThread().stackTrace.filter {
            !it.className.startsWith("com.brinenia.core.android.logging.") && !it.className.startsWith("java.lang.Thread") &&
                !it.className.startsWith("dalvik.")
        }
        return frames.getOrNull(up.coerceAtLeast(0))
    }

    private fun callerLink(up: Int): String = callerFrame(up)?.let { "at $it" } ?: ""

    @JvmStatic fun v() = print(Log.VERBOSE, null, null, null)
    @JvmStatic fun v(msg: String?) = print(Log.VERBOSE, null, msg, null)
    @JvmStatic fun v(exception: Throwable?) = print(Log.VERBOSE, null, exception?.message, exception)
    @JvmStatic fun v(msg: String?, exception: Throwable?) = print(Log.VERBOSE, null, msg, exception)
    @JvmStatic fun v(tag: String, msg: String) = print(Log.VERBOSE, tag, msg, null)
    @JvmStatic fun v(tag: String?, block: () -> String) = print(Log.VERBOSE, tag, block(), null)
    @JvmStatic fun v(block: () -> String) = print(Log.VERBOSE, null, block(), null)
    @JvmStatic fun v(block: () -> String, exception: Throwable?) = print(Log.VERBOSE, null, block(), exception)
    @JvmStatic fun v(up: Int) = print(Log.VERBOSE, null, callerLink(up), null)

    @JvmStatic fun d() = print(Log.DEBUG, null, null, null)
    @JvmStatic fun d(msg: String?) = print(Log.DEBUG, null, msg, null)
    @JvmStatic fun d(exception: Throwable?) = print(Log.DEBUG, null, exception?.message, exception)
    @JvmStatic fun d(msg: String?, exception: Throwable?) = print(Log.DEBUG, null, msg, exception)
    @JvmStatic fun d(tag: String, msg: String) = print(Log.DEBUG, tag, msg, null)
    @JvmStatic fun d(tag: String?, block: () -> String) = print(Log.DEBUG, tag, block(), null)
    @JvmStatic fun d(block: () -> String) = print(Log.DEBUG, null, block(), null)
    @JvmStatic fun d(up: Int) = print(Log.DEBUG, null, callerLink(up), null)

    @JvmStatic fun i() = print(Log.INFO, null, null, null)
    @JvmStatic fun i(msg: String?) = print(Log.INFO, null, msg, null)
    @JvmStatic fun i(exception: Throwable?) = print(Log.INFO, null, exception?.message, exception)
    @JvmStatic fun i(msg: String?, exception: Throwable?) = print(Log.INFO, null, msg, exception)
    @JvmStatic fun i(tag: String, msg: String) = print(Log.INFO, tag, msg, null)
    @JvmStatic fun i(tag: String?, block: () -> String) = print(Log.INFO, tag, block(), null)
    @JvmStatic fun i(block: () -> String) = print(Log.INFO, null, block(), null)
    @JvmStatic fun i(up: Int) = print(Log.INFO, null, callerLink(up), null)

    @JvmStatic fun w() = print(Log.WARN, null, null, null)
    @JvmStatic fun w(msg: String?) = print(Log.WARN, null, msg, null)
    @JvmStatic fun w(exception: Throwable?) = print(Log.WARN, null, exception?.message, exception)
    @JvmStatic fun w(msg: String?, exception: Throwable?) = print(Log.WARN, null, msg, exception)
    @JvmStatic fun w(tag: String, msg: String) = print(Log.WARN, tag, msg, null)
    @JvmStatic fun w(tag: String?, block: () -> String) = print(Log.WARN, tag, block(), null)
    @JvmStatic fun w(block: () -> String) = print(Log.WARN, null, block(), null)
    @JvmStatic fun w(up: Int) = print(Log.WARN, null, callerLink(up), null)

    @JvmStatic fun e() = print(Log.ERROR, null, null, null)
    @JvmStatic fun e(msg: String?) = print(Log.ERROR, null, msg, null)
    @JvmStatic fun e(exception: Throwable?) = print(Log.ERROR, null, exception?.message, exception)
    @JvmStatic fun e(msg: String?, exception: Throwable?) = print(Log.ERROR, null, msg, exception)
    @JvmStatic fun e(tag: String, msg: String) = print(Log.ERROR, tag, msg, null)
    @JvmStatic fun e(tag: String, msg: String, exception: Throwable?) = print(Log.ERROR, tag, msg, exception)
    @JvmStatic fun e(tag: String?, block: () -> String) = print(Log.ERROR, tag, block(), null)
    @JvmStatic fun e(block: () -> String) = print(Log.ERROR, null, block(), null)
    @JvmStatic fun e(up: Int) = print(Log.ERROR, null, callerLink(up), null)

    /** A second-level line of the current log entry. */
    @JvmStatic
    fun subLog(msg: Any?) = print(Log.VERBOSE, null, "  ↳ $msg", null)

    // ---- stack links ----

    @JvmStatic fun linkUp() = print(Log.VERBOSE, null, callerLink(1), null)
    /**
     * linkUp() is linkUp(0). Both skip the direct caller and link the frame that called it, so a
     * helper can point at its own caller.
     */
    @JvmStatic fun linkUp(up: Int) = print(Log.VERBOSE, null, callerLink(up + 1), null)

    /** Links the nearest caller whose class name matches [regex]. */
    @JvmStatic
    fun linkUpTo(regex: String) {
        val r = Regex(regex)
        // The raw stack trace is searched, so logger and Thread frames can match as well; when no
        // class name matches, nothing is logged.
        Thread.currentThread().stackTrace.firstOrNull { r.containsMatchIn(it.className) }
            ?.let { print(Log.VERBOSE, null, "at $it", null) }
    }

    /** Links the frames [from] to [to] above the caller (-1: up to the last). */
    @JvmStatic
    fun link(from: Int, to: Int) {
        // A negative to means no upper bound. The sequence stops at the first missing frame, so
        // link(0, -1) logs every frame from the caller outward, and from greater than to logs
        // nothing.
        val last = if (to < 0) Int.MAX_VALUE else to
        (from..last).asSequence().map { callerFrame(it) }.takeWhile { it != null }
            .forEach { print(Log.VERBOSE, null, "at $it", null) }
    }

    @JvmStatic
    fun getStackTraceString(t: Throwable): String = Log.getStackTraceString(t)

    @JvmStatic
    fun stackTraceAsString(depth: Int): String =
        stackTraceAsString(Thread.currentThread().stackTrace.toList().drop(3).take(depth))

    @JvmStatic
    fun stackTraceAsString(stackTrace: List<StackTraceElement>): String = stackTrace.joinToString("\n") { "at $it" }

    @JvmStatic
    fun stackTraceFull() = print(Log.VERBOSE, null, stackTraceAsString(Int.MAX_VALUE), null)

    // ---- checks ----

    @JvmStatic
    fun isNotNull(priority: Int, value: Any?): Boolean = !isNull(priority, value)

    @JvmStatic
    @JvmOverloads
    fun isNull(priority: Int, value: Any?, info: String? = null): Boolean {
        // Only a null value is logged, at the given priority, with the optional info. The link
        // points one frame above the code that called isNull or isNotNull.
        if (value == null) print(priority, null, "Null value!!! ${info ?: ""} ${callerLink(1)}", null)
        return value == null
    }

    @JvmStatic
    fun addCrashlyticsKey(key: String, value: String?) = DebugValues.addCrashlyticsKey(key, value)

    // ---- errors for the user ----

    @JvmStatic
    fun notifyError(resId: Int) = notifyError(Failure.JustMessage(resId))

    @JvmStatic
    fun notifyError(message: CharSequence) = notifyError(Failure.JustMessage(StringOrResId(message)))

    @JvmStatic
    fun notifyError(resId: Int, throwable: Throwable) = notifyError(Failure.JustMessage(resId, throwable))

    @JvmStatic
    fun notifyError(resId: Int, throwable: Throwable, function: () -> Unit) =
        notifyError(Failure.JustMessage(resId, throwable), function)

    /**
     * Every notifyError overload ends here with DialogType.Popup. The Int and CharSequence forms
     * first wrap their message in Failure.JustMessage, which then serves as the throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun notifyError(throwable: Throwable, function: (() -> Unit)? = null) =
        show(throwable, DialogType.Popup, function)

    @JvmStatic
    fun notifyToastError(resId: Int, throwable: Throwable) =
        show(Failure.JustMessage(resId, throwable), DialogType.Toast, null)

    private fun show(throwable: Throwable, type: DialogType, function: (() -> Unit)?) {
        print(Log.ERROR, null, throwable.message, throwable)
        // When a callback exists, its invoke returns Unit, so the elvis is skipped and the
        // callback decides when to run function. With no callback registered, function runs at
        // once, so a caller waiting on it still continues.
        errorPopupCall?.invoke(throwable, type, function) ?: function?.invoke()
    }
}
