/*
 * Extensions on String and CharSequence that repeat a replacement until nothing changes, normalise
 * whitespace, strip quotes and turn SCREAMING_SNAKE_CASE, hyphen- or space-separated and camelCase
 * text into capitalised words. Other helpers find substrings or regex matches and report them as
 * Range values, which are built from a start index and the index of the last matched character.
 * The rest take clamped substrings, and split or re-join text so that each part fits a maximum
 * length.
 */
@file:JvmName("StringExtensionsKt")

package com.brinenia.core.extensions

import java.util.regex.Pattern

/**
 * Replaces again until a pass leaves the text equal, so a replacement that creates a new match is
 * caught: "a   b" with "  " to " " becomes "a  b", then "a b".
 */
fun String.replaceRecursively(oldValue: String, newValue: String, ignoreCase: Boolean = false): String {
    val result = this.replace(oldValue, newValue, ignoreCase)
    return if (result != this) {
        result.replaceRecursively(oldValue, newValue, ignoreCase)
    } else {
        this
    }
}

/**
 * The predicate gets the suffix starting at each index and returns the length matched there; 0 or
 * less means no match. The first hit is passed through changer, and the whole scan restarts on the
 * new string, so replaced text is examined again.
 */
fun String.replaceRecursively(predicate: (String) -> Int, changer: (String) -> String): String {
    for (i in 0 until length) {
        val subString = substring(i, length)
        val foundLength = predicate(subString)
        if (foundLength > 0) {
            val range = Range(i, i + foundLength - 1)
            val replaceString = changer(subString.substring(0, foundLength))
            return replaceAt(range, replaceString).replaceRecursively(predicate, changer)
        }
    }
    return this
}

/**
 * Newlines become spaces and runs of spaces collapse to one, but tabs and carriage returns are
 * kept.
 */
fun String.realTrim(): String {
    return trim().replace("\n", " ").replaceRecursively("  ", " ")
}

fun String.unQuote(): String {
    return if (this.count() < 2) this
    else {
        val quotes = setOf('\"', '\'')
        val first = this.first()
        val last = this.last()
        // Only one pair is removed, and only when both ends carry the same quote character; "'a\""
        // is returned unchanged.
        if (first == last && quotes.contains(first) && quotes.contains(last)) {
            substring(1, count() - 1)
        } else {
            this
        }
    }
}

fun CharSequence.isScreamingSnakeCase(): Boolean {
    // The whole text must match: optional opening brackets or quotes, then capitals, commas and
    // underscores, then optional closing punctuation. "\"MAX_SIZE\"," matches; "Max" and "A1" do
    // not.
    val pattern = Pattern.compile("""[(\"'`]*\b[A-Z,_]+\b[)\"'`,.:;!?]*""")
    return pattern.matcher(this).matches()
}

/**
 * Each line is converted on its own after filterNotNullOrEmpty, and the lines are joined back with
 * "\n".
 */
fun CharSequence.smartCapitalize(dotAtTheEnd: Boolean, onlyCamelCased: Boolean = true) = this
    .split("\n")
    .filterNotNullOrEmpty()
    .map { it.smartCapitalizeStage2(onlyCamelCased) }
    .let {
        if (dotAtTheEnd) {
            it.map { value ->
                val lastCharacter = value?.lastOrNull()
                if (value == null || lastCharacter == null) null
                else {
                    // A period is added unless the line is blank or already ends with one of ". ,
                    // space ! ? : ;".
                    if (!value.isBlank() && !"., !?:;".toSet().contains(lastCharacter)) "$value."
                    else value
                }
            }
        } else {
            it
        }
    }
    .joinToString("\n")

private fun CharSequence.smartCapitalizeStage2(onlyCamelCased: Boolean = true): String {
    return when {
        // This case is checked first, so "MAX_SIZE" becomes "Max Size" rather than being split as
        // camelCase.
        isScreamingSnakeCase() ->
            toString().split("_").map { it.toLowerCase().capitalize() }.joinToString(" ")
        // A hyphen or whitespace that is followed by "mail" is not a split point, so "e-mail"
        // stays one word while "foo-bar" is split and each part is converted again.
        Regex("(?!e)([-\\s])(?!mail)").containsMatchIn(this) ->
            Regex("(?!e)([-\\s])(?!mail)").split(this).map { it.smartCapitalizeStage2(onlyCamelCased) }.joinToString(" ")
        else -> {
            // Split camelCase text into words at each capitalized word start
            this
                .indexAllByRegex("[A-Z][a-z]+")
                .mapWithPrev { last, next ->
                    substring(next ?: 0, last ?: length)
                }
                .let {
                    // With onlyCamelCased, the pieces are capitalised only when more than one
                    // capitalised word was found. Otherwise every piece is capitalised.
                    if (onlyCamelCased) {
                        if (it.count() > 1) it.map { str -> str.capitalize() }
                        else it
                    } else it.map { str -> str.capitalize() }
                }
                .filter { it.isNotEmpty() }
                .joinToString(" ")
        }
    }
}

// Counts occurrences of sub by matching it literally
fun String.count(sub: String): Int {
    // Matches are non-overlapping: "aaa".count("aa") gives 1.
    val found = Regex.fromLiteral(sub).findAll(this).count()
    return found
}

/**
 * Both bounds are clamped to 0..length, so "abc".substringSafe(-2, 10) gives "abc" instead of
 * throwing.
 */
fun String.substringSafe(startIndex: Int = 0, endIndex: Int = length): String =
    this.substring(Math.max(0, Math.min(startIndex, length)), Math.max(0, Math.min(endIndex, length)))

/**
 * A null receiver gives "".
 */
fun String?.substringFirst(charCount: Int) = this?.substring(0, Math.min(charCount, length)) ?: ""
/**
 * The text is normalised before the cut, so charCount counts normalised characters. The final trim
 * drops a space left at the cut.
 */
fun String.substringFirstAndTrim(charCount: Int) = realTrim().substringFirst(charCount).trim()

/**
 * Looks strictly before startBackIndex, which is capped at length: "abca".findLast(3, 'a') returns
 * 0. Returns -1 when the character is absent.
 */
fun String.findLast(startBackIndex: Int, c: Char): Int {
    var index = startBackIndex
    if (index > length) index = length
    while (index > 0) {
        index--
        if (this[index] == c) return index
    }
    return -1
}

@Deprecated("Use indexAllByRegexForRange()")
fun String.findAll(regex: String): List<Range> {
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    val result = mutableListOf<Range>()
    while (matcher.find()) {
        // end() is exclusive, so 1 is subtracted to store the last matched index.
        result.add(Range(matcher.start(), matcher.end() - 1))
    }
    return result
}

fun CharSequence.indexRangeOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false) =
    indexRangeOf(string, startIndex, ignoreCase, false)

fun CharSequence.lastIndexRangeOf(string: String, startIndex: Int = lastIndex, ignoreCase: Boolean = false, last: Boolean = false): Range =
    indexRangeOf(string, startIndex, ignoreCase, true)

private fun CharSequence.indexRangeOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false, last: Boolean = false): Range {
    val i = if (last) this.lastIndexOf(string, startIndex, ignoreCase) else this.indexOf(string, startIndex, ignoreCase)
    // When nothing is found the result is Range.Zero, not -1.
    return if (i == -1) Range.Zero else Range(i, i + string.length - 1)
}

/**
 * Each search starts one past the previous hit, so overlaps are reported: "aaa" with "aa" gives
 * ranges starting at 0 and 1, unlike count().
 */
fun String.indexAllForRange(sub: String): List<Range> {
    val result = mutableListOf<Range>()
    var index = -1
    while (true) {
        index = this.indexOf(sub, index + 1)
        if (index == -1) break
        result.add(Range(index, index + sub.length - 1))
    }
    return result
}

fun CharSequence.indexAllByRegexForRange(regex: String, withGroups: Boolean = false): List<Range> {
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    val result = mutableListOf<Range>()
    while (matcher.find()) {
        // Group 0 is the whole match and is followed by each capture group's text; a group that
        // took no part in the match yields null.
        result.add(Range(matcher.start(), matcher.end() - 1, if (withGroups) (0..matcher.groupCount()).toList().map { matcher.group(it) } else listOf()))
    }
    return result
}

fun CharSequence.indexAllByRegex(regex: String, justLast: Boolean = false): List<Int> = indexAllByRegexForRange(regex, justLast).map { it.start }

/**
 * Strips every trailing repeat: "a;;;".removeCharAtEnd(";") gives "a".
 */
fun String.removeCharAtEnd(char: String): String {
    var result = this
    while (result.endsWith(char)) {
        result = result.substring(0, result.length - char.length)
    }
    return result
}

fun CharSequence.subSequence(range: Range): CharSequence = this.subSequence(range.start, range.endExclusive)

/**
 * Keeps the text before range.start and from range.endExclusive onward.
 */
fun String.replaceAt(range: Range, newValue: String): String = substring(0, range.start) + newValue + substring(range.endExclusive, length)
fun String.insertAt(position: Int, newValue: CharSequence): String = StringBuilder().append(substring(0, position)).append(newValue).append(substring(position, length)).toString()

/**
 * Strings are tried in list order at each step. "a, ,".skipBackAny([",", " "], 4) steps back to 3,
 * then 2, then 1, and stops there because "a" matches neither.
 */
fun String.skipBackAny(skipped: List<String>, start: Int): Int {
    skipped.forEach { possibleSkipped ->
        if (possibleSkipped == substringSafe(start - possibleSkipped.length, start)) {
            return skipBackAny(skipped, start - possibleSkipped.length)
        }
    }
    return start
}

fun String?.splitByMaxLengthOrDelimiter(maxLength: Int, delimiter: Regex): List<String> {
    // Null or empty input gives an empty list.
    return if (this == null || this.length == 0) emptyList()
    else delimiter.split(this)
        .splitItems { item, adder ->
            fun addPart(part: String) {
                // An oversized part is cut into maxLength chunks: "abcdefg" with maxLength 3 gives
                // "abc", "def", "g". Trimming happens afterwards, so parts can end up shorter.
                if (part.length > maxLength) {
                    adder(part.substringFirst(maxLength))
                    addPart(part.substring(maxLength))
                } else adder(part)
            }
            addPart(item)
        }
        .map { it.trim() }
}

fun List<String>?.joinWithinMaxLength(maxLength: Int, separator: String): List<String> {
    if (this == null || this.isEmpty()) return emptyList()
    val separatorLength = separator.length
    return mutableListOf<String>().apply {
        val builder = StringBuilder()

        fun appendPart(part: String) {
            if (builder.isNotEmpty()) builder.append(separator)
            builder.append(part)
        }

        this@joinWithinMaxLength.forEach { item ->
            if (builder.isNotEmpty() && (builder.length + separatorLength + item.length) > maxLength) {
                add(builder.toString())
                builder.clear()
                appendPart(item)
            } else {
                appendPart(item)
            }
        }
        // Emits the group still being built, which holds at least the last item.
        add(builder.toString())
    }
}
