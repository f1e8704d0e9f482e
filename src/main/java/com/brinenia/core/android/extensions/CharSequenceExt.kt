/*
 * Builds and edits CharSequence values, keeping non-String input as a CharSequence, and scores how
 * alike two texts are. The range helpers copy the gaps between ascending ranges into an Appendable
 * and insert the replacer's output for each range. highlightEmails feeds them regex ranges and
 * styles the matches with formatText. replaceCharSequence splits on a delimiter and rejoins with
 * joinToCharSequence, and like pairs each word with its best sameWord score.
 */
package com.brinenia.core.android.extensions

import android.graphics.Color
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.EmailUtils
import com.brinenia.core.android.utils.charsequence.CharSequenceBuilder
import com.brinenia.core.extensions.Range
import com.brinenia.core.extensions.filterNotNullOrEmpty
import com.brinenia.core.extensions.indexAllByRegexForRange
import com.brinenia.core.extensions.min
import com.brinenia.core.extensions.subSequence
import java.util.Locale
import kotlin.math.max

/**
 * Text that is already a SpanText gets the spans added in place; other text is wrapped in a new
 * SpanText. Each span from span.ungroup() covers the same start-to-end range with the same flags.
 */
@JvmOverloads
fun formatText(span: Span, text: CharSequence, start: Int = 0, end: Int = text.length, flags: Int = 0): SpanText {
    return (text as? SpanText ?: SpanText(text)).apply {
        for (s in span.ungroup()) setSpan(s.span, start, end, flags)
    }
}

fun <T> Iterable<T>.joinToCharSequence(
    separator: CharSequence? = null,
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): CharSequence {
    // A null separator becomes an empty string, not the stdlib's default of a comma and space.
    return joinTo(CharSequenceBuilder(), separator ?: "", prefix, postfix, limit, truncated, transform).toCharSequence()
}

/**
 * Null items are dropped. With no transform, the stdlib appends CharSequence items as they are and
 * other items through toString.
 */
fun strcat(vararg items: Any?): CharSequence {
    return items.filterNotNull().joinToCharSequence(separator = "")
}

fun strcatSpace(vararg items: Any?): CharSequence {
    return items.filterNotNull().joinToCharSequence(separator = " ")
}

// Stops replacing once the output reaches the input length times limitLengthMultiplier.
private fun <T : Appendable> CharSequence.replaceByRangesForAppendable(
    builder: T,
    ranges: List<Range>,
    replacer: (CharSequence) -> CharSequence,
    limitLengthMultiplier: Int = 5
): T {
    // Empty input returns the builder untouched and never calls the replacer.
    if (this.isEmpty()) return builder

    // With the default multiplier, a 10-character input gets a limit of 50 characters, counting
    // both copied gaps and replacements.
    val limit = this.length * limitLengthMultiplier
    var total = 0
    var prevRange: Range? = null

    for (range in ranges) {
        // Ranges must be ascending and must not overlap, because each gap runs from the previous
        // range's end to this range's start.
        val sub = this.subSequence(prevRange?.endExclusive ?: 0, range?.start ?: this.length)
        total += sub.length
        builder.append(sub)

        range?.let {
            val replacement = replacer(this.subSequence(it))
            total += replacement.length
            builder.append(replacement)
        }

        prevRange = range
        if (total >= limit) break
    }
    val sub = this.subSequence(prevRange?.endExclusive ?: 0, this.length)
    total += sub.length
    builder.append(sub)

    // The copied tail counts too, so the error is logged whenever the final output reaches the
    // limit.
    if (total >= limit) Logger.e(RuntimeException("limitLengthMultiplier was reached: \"${this}\""))
    return builder
}

private fun <T : Appendable> CharSequence.replaceByRangesWithGroupsForAppendable(
    builder: T,
    ranges: List<Range>,
    replacer: (List<CharSequence>) -> CharSequence,
    limitLengthMultiplier: Int = 5
): T {
    val limit = this.length * limitLengthMultiplier
    var total = 0
    var prevRange: Range? = null

    for (range in ranges) {
        val sub = this.subSequence(prevRange?.endExclusive ?: 0, range?.start ?: this.length)
        total += sub.length
        builder.append(sub)

        if (range != null) {
            val replacement = replacer(range.groups)
            total += replacement.length
            builder.append(replacement)
        }

        prevRange = range
        if (total >= limit) break
    }
    val sub = this.subSequence(prevRange?.endExclusive ?: 0, this.length)
    total += sub.length
    builder.append(sub)

    if (total >= limit) Logger.e(RuntimeException("limitLengthMultiplier was reached: \"${this}\""))
    return builder
}

fun CharSequence.replaceByRanges(ranges: List<Range>, replacer: (CharSequence) -> CharSequence): CharSequence {
    return if (this is String)
        replaceByRangesForAppendable(StringBuilder(), ranges, replacer).toString()
    else
        replaceByRangesForAppendable(CharSequenceBuilder(), ranges, replacer).toCharSequence()
}

fun CharSequence.replaceByRangesWithGroups(ranges: List<Range>, replacer: (List<CharSequence>) -> CharSequence): CharSequence {
    return if (this is String)
        replaceByRangesWithGroupsForAppendable(StringBuilder(), ranges, replacer).toString()
    else
        replaceByRangesWithGroupsForAppendable(CharSequenceBuilder(), ranges, replacer).toCharSequence()
}

@JvmOverloads
fun CharSequence.highlightEmails(size: SizeSpan? = null): CharSequence {
    // Each candidate from the pattern must also pass EmailUtils.isEmail. Those that pass are
    // wrapped in a blue ColorSpan combined with size, and the rest are put back unchanged.
    return replaceByRanges(
        indexAllByRegexForRange("\\+?\\b[a-zA-Z0-9\\.\\_\\%\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(?>\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\b")
    ) { if (EmailUtils.isEmail(it)) formatText(ColorSpan(Color.BLUE).plus(size), it) else it }
}

/**
 * Splits like the stdlib split for one delimiter, but keeps each piece as a subSequence of the
 * receiver. The delimiter must not be empty, which replaceCharSequence ensures; a limit of 0 means
 * no limit.
 */
private fun CharSequence.splitCharSequence(
    delimiter: String,
    ignoreCase: Boolean,
    limit: Int = 0
): List<CharSequence> {
    require(limit >= 0) { "Limit must be non-negative, but was $limit." }
    var currentOffset = 0
    var nextIndex = indexOf(delimiter, currentOffset, ignoreCase)
    if (nextIndex == -1 || limit == 1) {
        return listOf(this)
    }

    val isLimited = limit > 0
    val result = ArrayList<CharSequence>(if (isLimited) limit.coerceAtMost(10) else 10)
    do {
        result.add(subSequence(currentOffset, nextIndex))
        currentOffset = nextIndex + delimiter.length
        // Stopping at limit minus one pieces leaves the remainder as the last piece: "a,b,c" with
        // limit 2 gives "a" and "b,c".
        if (isLimited && result.size == limit - 1) break
        nextIndex = indexOf(delimiter, currentOffset, ignoreCase)
    }
    while (nextIndex != -1)

    result.add(subSequence(currentOffset, length))
    return result
}

/**
 * Each match of oldValue is replaced, left to right. For example, "a--b" with "-" and "+" splits
 * into "a", "" and "b" and joins back as "a++b".
 */
fun CharSequence.replaceCharSequence(
    oldValue: CharSequence?,
    newValue: CharSequence?,
    ignoreCase: Boolean = false
): CharSequence {
    // A null or empty old value, or a null new value, returns the input unchanged.
    return if (oldValue.isNullOrEmpty() || newValue == null) this
    else splitCharSequence(oldValue.toString(), ignoreCase).joinToCharSequence(newValue)
}

/**
 * Scores two words as the number of distinct lowercase characters they share, divided by the size
 * of the larger character set. For example, "abc" and "abd" share a and b, giving 2 / 3.
 */
fun sameWord(w0: String, w1: String): Double {
    if (w0 == w1) return 1.0

    val o: (String) -> List<Char> = { it.lowercase(Locale.getDefault()).toSet().toList().sorted() }

    var l0 = o(w0)
    var l1 = o(w1)

    if (l0.size > l1.size) {
        val t = l1
        l1 = l0
        l0 = t
    }

    val tot = max(l0.size, l1.size)
    if (l0.isEmpty()) return 0.0

    var matches = 0
    var i0 = 0
    var i1 = 0

    while (i0 < l0.size || i1 < l1.size) {
        // Indices clamp to the last element, so reads stay in bounds after one list is used up.
        // The break checks end the merge once the side that would advance is already past its end.
        val char0 = l0[min(i0 + 1, l0.size) - 1]
        val char1 = l1[min(i1 + 1, l1.size) - 1]

        when {
            char0 == char1 -> {
                matches++
                i0++
                i1++
            }
            char0 < char1 -> {
                if (i0 >= l0.size) break
                i0++
            }
            else -> {
                if (i1 >= l1.size) break
                i1++
            }
        }
    }

    return matches / tot.toDouble()
}

fun String.like(sample: String): Double {
    if (this == sample) return 1.0

    val o: (String) -> List<String> = { it.lowercase(Locale.getDefault()).split("[,.:;!?><=+-]*\\s+".toRegex()).filterNotNullOrEmpty().sorted().toSet().toList() }

    val l0 = o(this)
    val l1 = o(sample)

    val map = mutableMapOf<Int, Double>()

    // Each word here adds its best sameWord score against any sample word, and the sum is divided
    // by the larger word count. For example, "red car" against "red cart" gives (0.75 + 1.0) / 2 =
    // 0.875.
    val pow = l0.sumOf { w0 ->
        l1.map {
            val key = w0.hashCode() + it.hashCode()
            map[key] ?: sameWord(w0, it).also { s -> map[key] = s }
        }.maxOrNull() ?: 0.0
    }

    // The higher the value the better the match
    return pow / max(l0.count(), l1.count()).toDouble()
}
