/*
 * Tag pairs a piece of tag text with its range in the HTML, and add merges two tags into one
 * spanning both ranges, with a zero tag acting as a neutral start for findLastAnyTagSeries.
 */
package com.brinenia.tocoboxcommon.model

import com.brinenia.core.extensions.Range
import kotlin.math.max
import kotlin.math.min

data class Tag(val name: String, val range: Range) {
    fun isZero() = range.isZero()
    fun add(next: Tag) : Tag {
        return when {
            this.range.isZero() -> {
                next
            }
            next.isZero() -> {
                this
            }
            else -> {
                Tag(
                    name = if (this.range.endInclusive < next.range.start) (this.name + next.name) else (next.name+this.name),
                    range = Range(start = min(this.range.start, next.range.start), endInclusive = max(this.range.endInclusive, next.range.endInclusive))
                )
            }
        }
    }


    companion object {
        private val Zero = Tag("", Range.Zero)
        fun getZero() = Zero
    }
}
