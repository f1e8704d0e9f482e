/*
 * Builds nested JSONObject snapshots of Intents, Bundles, ClipData, maps, iterables, Throwables,
 * activity results and other values, plus helpers for a small gray sub-message and for converting
 * values to a Uri. Each typed mapToJson puts its fields under a single key produced by classNameQ
 * and passes each field back through mapToJson, so nested values recurse through the Any?
 * dispatcher near the end of the file. Each mapper catches exceptions and returns an object
 * holding a stack trace string under the same class-name key. mapToString just renders the JSON
 * text.
 */
package com.brinenia.core.android.extensions

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.github.florent37.inlineactivityresult.Result
import com.github.florent37.inlineactivityresult.kotlin.InlineActivityResultException
import com.brinenia.core.android.exception.Failure
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.misc.StringOrResId
import com.brinenia.core.extensions.classNameQ
import com.brinenia.core.extensions.smartCapitalize
import org.json.JSONObject

/**
 * Placeholder used for null list or array elements, for null map keys, and for null values written
 * through putIfNeeded.
 */
const val nullValue = "[null]"

fun classNameQ(any: Any?) = any.classNameQ()

/**
 * With an empty or null msg, a Failure gets an empty string and any other receiver gets its simple
 * class name in parentheses. With a msg, a Failure shows the msg alone, while other types get the
 * simple class name passed through smartCapitalize(false), then ": " and the msg. Both non-empty
 * results are formatted small and gray.
 */
fun Any.getRichSubMessage(msg: CharSequence? = null): CharSequence =
    if (msg.isNullOrEmpty()) {
        if (this is Failure)
            ""
        else
            formatText(SizeSpan.SMALL + ColorSpan(Color.GRAY), "(${javaClass.simpleName})")
    } else {
        formatText(
            SizeSpan.SMALL + ColorSpan(Color.GRAY),
            if (this is Failure) msg else "${javaClass.simpleName.smartCapitalize(false)}: $msg"
        )
    }

fun Intent?.mapToString() = mapToJson().toString()
/**
 * Each Intent field goes through mapToJson, so the action string becomes its own class-keyed
 * object rather than a bare JSON string, and extras and clipData recurse into the Bundle and
 * ClipData mappers.
 */
fun Intent?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("action", this?.action?.mapToJson())
                .putAnyway("type", this?.type?.mapToJson())
                .putAnyway("categories", this?.categories?.mapToJson())
                .putAnyway("data", this?.data?.mapToJson())
                .putAnyway("extras", this?.extras?.mapToJson())
                .putAnyway("clipData", this?.clipData?.mapToJson())
        )
    } catch (e: Exception) {
        // A failure while reading fields or building JSON is reported as a stack trace string
        // under the class-name key instead of propagating.
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Bundle?.mapToString() = mapToJson().toString()
fun Bundle?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().apply {
                // A null Bundle yields an empty inner object, and each value is mapped through the
                // Any? dispatcher, so nested Bundles and Intents recurse.
                this@mapToJson?.keySet()?.run {
                    forEach { key ->
                        putAnyway(key, this@mapToJson.get(key)?.mapToJson())
                    }
                }
            }
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun ClipData?.mapToString() = mapToJson().toString()
fun ClipData?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("description", this?.description?.mapToJson())
                .put(
                    "items",
                    (0 until (this?.itemCount ?: 0)).map {
                        this?.getItemAt(it)?.mapToJson() ?: nullValue
                    }.toJSONArray()
                )
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun ClipData.Item?.mapToString() = mapToJson().toString()
fun ClipData.Item?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("htmlText", this?.htmlText?.mapToJson())
                .putAnyway("text", this?.text?.mapToJson())
                .putAnyway("uri", this?.uri?.mapToJson())
                .putAnyway("intent", this?.intent?.mapToJson())
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun ClipDescription?.mapToString() = mapToJson().toString()
fun ClipDescription?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("label", this?.label?.mapToJson())
                .put(
                    "mimeTypes",
                    (0 until (this?.mimeTypeCount ?: 0)).map {
                        // Mime types are read by index up to mimeTypeCount, the same pattern as
                        // the ClipData items above.
                        this?.getMimeType(it)?.mapToJson() ?: nullValue
                    }.toJSONArray()
                )
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Map<*, *>?.mapToString() = mapToJson().toString()
fun Map<*, *>?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().apply {
                this@mapToJson?.keys?.run {
                    forEach { key ->
                        putAnyway(key?.mapToJson()?.toString() ?: nullValue,
                            this@mapToJson[key]?.mapToJson())
                    }
                }
            }
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Iterable<*>?.mapToString() = mapToJson().toString()
fun Iterable<*>?.mapToJson(): JSONObject =
    try {
        JSONObject().putAnyway(
            classNameQ(this),
            this?.run {
                // Elements are mapped one by one, keeping their iteration order in the resulting
                // array.
                map { it?.mapToJson() ?: nullValue }.toJSONArray()
            }
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Result?.mapResultToString() = mapResultToJson().toString()
fun Result?.mapResultToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("requestCode", this?.requestCode?.mapToJson())
                .putAnyway("resultCode", this?.resultCode?.mapToJson())
                .putAnyway("data", this?.data?.mapToJson())
                .putAnyway("cause", this?.cause?.mapToJson())

        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Throwable?.mapToString() = mapToJson().toString()
/**
 * Keys named in except are left out at this level and also for the cause chain. parentThrowable
 * drops only "stackTrace", and suppressed throwables are mapped with no exclusions.
 */
fun Throwable?.mapToJson(vararg except: String): JSONObject {
    val exceptSet = except.toSet()
    // Puts the value (or nullValue) unless its key is excluded
    fun JSONObject.putIfNeeded(k: String, v: Any?) = apply {
        if (!exceptSet.contains(k))
            put(k, v ?: nullValue)
    }
    return try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putIfNeeded("message", this?.message?.mapToJson())
                .run {
                    // localizedMessage is written only when it is non-null and differs from
                    // message, so the default case does not duplicate the message.
                    val localizedMessage = this@mapToJson?.localizedMessage
                    if (localizedMessage != null && localizedMessage != this@mapToJson?.message)
                        putIfNeeded("localizedMessage", localizedMessage.mapToJson())
                    else this
                }
                .putIfNeeded("stackTrace", this?.stackTrace?.let { Logger.stackTraceAsString(stackTrace = it.toList()) })
                .run {
                    // Failure subtypes add their parent throwable and default message, and a
                    // ServerApiError also adds its raw status value.
                    if (this@mapToJson is Failure) {
                        putIfNeeded("parentThrowable",
                            this@mapToJson.parentThrowable?.mapToJson("stackTrace"))
                            .putIfNeeded("defaultMessage", this@mapToJson.getDefaultMessage()?.mapToJson())
                            .run {
                                if (this@mapToJson is Failure.ServerApiError) {
                                    putIfNeeded("status", this@mapToJson.status)
                                } else this
                            }
                    } else if (this@mapToJson is InlineActivityResultException) {
                        // For this exception type, the inline activity result is recorded through
                        // the Result mapper.
                        putIfNeeded("result", this@mapToJson.result.mapResultToJson())
                    } else this
                }
                .putIfNeeded("cause", this?.cause?.mapToJson(*except))
                .putIfNeeded("suppressed", this?.suppressed?.map { it?.mapToJson() ?: nullValue }?.toJSONArray())
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }
}

fun StringOrResId?.mapToString() = mapToJson().toString()
fun StringOrResId?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("stringResId", this?.stringResId)
                .putAnyway("string", this?.string)
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun StackTraceElement?.mapToString() = mapToJson().toString()
fun StackTraceElement?.mapToJson(): JSONObject =
    try {
        JSONObject().put(
            classNameQ(this),
            JSONObject().putAnyway("className", this?.className?.mapToJson())
                .putAnyway("fileName", this?.fileName?.mapToJson())
                .putAnyway("lineNumber", this?.lineNumber?.mapToJson())
                .putAnyway("methodName", this?.methodName?.mapToJson())
                .putAnyway("isNativeMethod", this?.isNativeMethod?.mapToJson())
        )
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

fun Any?.mapToString() = mapToJson().toString()
/**
 * Inside each branch, the smart cast makes Kotlin resolve mapToJson to the more specific typed
 * extension above, so the call does not re-enter this dispatcher. Intent, Bundle and the clip
 * types are tested before the generic Map and Iterable branches.
 */
fun Any?.mapToJson(): JSONObject =
    try {
        when (this) {
            is Intent -> mapToJson()
            is Bundle -> mapToJson()
            is ClipData -> mapToJson()
            is ClipData.Item -> mapToJson()
            is ClipDescription -> mapToJson()
            is Map<*, *> -> mapToJson()
            is Iterable<*> -> mapToJson()
            is Throwable -> mapToJson()
            is StackTraceElement -> mapToJson()
            is Result -> mapResultToJson()
            else -> JSONObject().putAnyway(classNameQ(this), this?.toString())
        }
    } catch (e: Exception) {
        JSONObject().putAnyway(classNameQ(this), Logger.getStackTraceString(e))
    }

/**
 * A Uri is returned as is, and any other value is parsed from its string form. A String is parsed
 * directly, which gives the same result as the toString path.
 */
fun Any.toUri(): Uri =
    when (this) {
        is Uri -> this
        is String -> Uri.parse(this)
        else -> Uri.parse(this.toString())
    }
