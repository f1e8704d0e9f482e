/*
 * Holds text as a string resource id, a literal, or both, and resolves it to a CharSequence by
 * joining the resource text and the literal with a newline.
 */
package com.brinenia.core.android.misc

import android.content.Context
import androidx.annotation.StringRes
import com.brinenia.core.android.extensions.joinToCharSequence
import com.brinenia.core.android.logging.Logger

public data class StringOrResId(@StringRes val stringResId: Int? = null, val string: CharSequence? = null) {
    public constructor(@StringRes stringResId: Int) : this(stringResId, null)
    public constructor(string: CharSequence) : this(null, string)

    override fun toString(): String = toCharSequence().toString()

    /**
     * The no-argument toStringOrNull resolves inside Logger's scope, because the top-level version
     * below requires a context.
     */
    public fun toCharSequence(): CharSequence? = with(Logger) { this@StringOrResId.toStringOrNull() }
}

/**
 * Empty when null, or when the id is null, 0 or -1 and the literal is null or empty.
 */
public fun StringOrResId?.isNullOrEmpty(): Boolean = this == null ||
    (stringResId == 0 || stringResId == -1 || stringResId == null) && (string == null || string.isEmpty())

public fun StringOrResId?.toStringNotNull(context: Context? = null): CharSequence = toStringOrNull(context) ?: ""

public fun StringOrResId?.toStringOrNull(context: Context?): CharSequence? =
    if (this == null) {
        null
    } else {
        // Without a context the resource id is ignored, so only the literal can appear.
        val resString = stringResId?.let { context?.getString(it) }

        val stringList = listOfNotNull<CharSequence>(resString, string)
        val stringSet = stringList.toSet() // To prevent duplicate string in case of set with "TEST(R.string.test, "TEST")"

        if (stringSet.isNotEmpty()) stringSet.joinToCharSequence("\n") else null
    }
