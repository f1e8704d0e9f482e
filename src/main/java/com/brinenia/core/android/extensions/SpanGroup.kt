/*
 * Span holding a flat list of spans; ungroup returns that list so that plus concatenates groups
 * instead of nesting them.
 */
package com.brinenia.core.android.extensions

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.style.StyleSpan

data class SpanGroup(
    private val spans: List<Span>
) : Span() {
    override val span: ParcelableSpan
        get() = StyleSpan(Typeface.NORMAL)
    override fun ungroup() = spans
}
