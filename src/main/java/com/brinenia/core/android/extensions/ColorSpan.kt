/*
 * A Span holding a color int, which can also be resolved from a color resource through
 * ContextCompat.
 */
package com.brinenia.core.android.extensions

import android.content.Context
import android.text.ParcelableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

data class ColorSpan(val color: Int) : Span() {
    constructor(context: Context, @ColorRes colorRes: Int) : this(ContextCompat.getColor(context, colorRes))

    /**
     * A new ForegroundColorSpan is created on every read.
     */
    override val span: ParcelableSpan get() = ForegroundColorSpan(color)
}
