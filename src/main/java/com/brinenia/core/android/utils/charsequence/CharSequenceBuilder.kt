/*
 * Collects appended pieces in order and joins them with TextUtils.concat, which keeps the spans of
 * styled pieces.
 */
package com.brinenia.core.android.utils.charsequence

import android.text.TextUtils

class CharSequenceBuilder : Appendable {
    private val list = mutableListOf<CharSequence>()
    /**
     * A null csq is skipped rather than added as "null".
     */
    override fun append(csq: CharSequence?) = apply { csq?.let(list::add) }
    override fun append(csq: CharSequence?, start: Int, end: Int) =
        apply { csq?.subSequence(start, end)?.let(list::add) }

    override fun append(c: Char) = apply { list.add(c.toString()) }
    fun toCharSequence() = list.toTypedArray().let(TextUtils::concat)
}
