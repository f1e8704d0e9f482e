/*
 * Sealed span model in which plus flattens both sides through ungroup into one SpanGroup, so
 * groups never nest; a null right side returns the left unchanged.
 */
package com.brinenia.core.android.extensions

import android.text.ParcelableSpan
import com.brinenia.core.extensions.joinAsList

sealed class Span {
    abstract val span: ParcelableSpan
    open fun ungroup() = listOf<Span>(this)

    operator fun plus(other: Span?): Span {
        if (other == null) return this
        return SpanGroup(joinAsList(ungroup(), other.ungroup()))
    }
}
