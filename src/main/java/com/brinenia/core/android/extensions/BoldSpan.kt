/*
 * Supplies a bold StyleSpan as a Span, creating a new one on every read.
 */
package com.brinenia.core.android.extensions

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.style.StyleSpan

class BoldSpan : Span() {
    override val span: ParcelableSpan get() = StyleSpan(Typeface.BOLD)
}
