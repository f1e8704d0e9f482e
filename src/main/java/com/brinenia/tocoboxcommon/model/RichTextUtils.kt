/*
 * Cleans and reshapes HTML or plain text for display. Plain text first has its line breaks turned
 * into <br> tags, then normalizeHtml strips line separators, trailing <br> runs and comments.
 * linkify wraps bare web and email addresses in anchors, and addHeaderIfNeed wraps a bare fragment
 * in a page with a viewport meta tag, the style from getTagStyle and a transparent div. splitBody
 * and the tag finders locate tags by position and return Range values that other functions use to
 * cut or replace text. The functions keep no state and work only on the strings passed in.
 */
package com.brinenia.tocoboxcommon.model

import com.brinenia.core.android.extensions.replaceByRanges
import com.brinenia.core.extensions.Range
import com.brinenia.core.extensions.count
import com.brinenia.core.extensions.findAll
import com.brinenia.core.extensions.indexAllByRegex
import com.brinenia.core.extensions.indexAllByRegexForRange
import com.brinenia.core.extensions.indexAllForRange
import com.brinenia.core.extensions.replaceRecursively
import com.brinenia.core.extensions.subSequence

const val HTML_META_WIDTH = "width=device-width"
const val HTML_META_CONTENT = HTML_META_WIDTH + ", user-scalable=yes, initial-scale=1, maximum-scale=1"
const val HTML_META_TAG_SCALABLE = "<meta name=\"viewport\" content=\"$HTML_META_CONTENT\">"
const val HTML_STYLE_WIDTH = ""
const val TAG_DIV_TRANSPARENT_START = "<div id=\"content\" style=\"background-color:transparent;\">"
const val TAG_DIV_TRANSPARENT_END = "</div>"

/**
 * Builds the CSS block that addHeaderIfNeed puts in the head; textsize and padding are in pixels,
 * and color is inserted into the CSS as given.
 */
fun getTagStyle(textsize : Int, padding:Int = 5, color: String="#4A4A4A") : String {
    return "<style type=\"text/css\"> body {width:98%; margin:auto; padding:${padding}px; -webkit-text-size-adjust:auto; -webkit-tap-highlight-color:rgba(0,0,0,0); background-color:rgba(0,0,0,0); color:${color}; font-family:'Comic Sans MS','Trebuchet MS',sans-serif; font-size:${textsize}px; word-wrap:break-word!important; overflow:scroll;} table {width:100%!important;} img {max-width:100%!important; height:auto!important;} div {width:auto!important; margin:auto!important;}</style>"
}

/**
 * Splits html into three parts: the text up to and including the first opening body tag, the body
 * content, and the text from the last closing body tag on. For "<html><body>hi</body></html>" this
 * gives "<html><body>", "hi" and "</body></html>".
 */
fun splitBody(html: String): Triple<String, String, String> {
    var triple = Triple("", html, "")
    val bodyOpenRangeList = findAllTags(html, "body", TagType.OPEN)
    var bodyCloseRangeList = findAllTags(html, "body", TagType.CLOSE)
    // With no closing tag, a marker at the end of the string makes the body run to the end and
    // leaves the third part empty.
    if (bodyCloseRangeList.isEmpty()) {
        bodyCloseRangeList = listOf(Range(html.length, html.length))
    }
    // Without an opening body tag the whole input stays in the middle part, with both sides empty.
    if (bodyOpenRangeList.isNotEmpty() && bodyCloseRangeList.isNotEmpty()) {
        val bodyOpenRange = bodyOpenRangeList.first()
        val bodyCloseRange = bodyCloseRangeList.last()
        triple = Triple(
            html.substring(0, bodyOpenRange.endExclusive),
            html.substring(bodyOpenRange.endExclusive, bodyCloseRange.start),
            html.substring(bodyCloseRange.start))
    }
    return triple
}

/**
 * Keeps only the body content; html without a body tag comes back unchanged.
 */
fun removeHeader(html: String): String {
    return splitBody(html).second
}

/** If html has header, leaves it unchanged, otherwise wraps it with header tags and returns */
fun addHeaderIfNeed(html: String, textsize:Int) : String {
    val lcHtml = html.lowercase()
    val hasHtmlTag = lcHtml.contains("<html")
    val hasHeadTag = lcHtml.contains("<head")
    val hasBodyTag = lcHtml.contains("<body")
    // An html, head or body tag in any letter case counts as an existing page, so the input is
    // returned as it is.
    if (hasHtmlTag || hasHeadTag || hasBodyTag) {
        return html
    }
    val bodyPart = if (hasHeadTag) removeHeader(html) else html
    return "<html><head>$HTML_META_TAG_SCALABLE${getTagStyle(textsize)}</head><body>${TAG_DIV_TRANSPARENT_START}${bodyPart}${TAG_DIV_TRANSPARENT_END}</body></html>"
}

/** Finds the range of the <br> tags at the very end of html, or zero range if there are none */
fun findBrRangeAtTheEnd(html: String): Range {
    // Only the last run of back-to-back tags is examined, and only if that run reaches the very
    // end of html.
    val last = findLastAnyTagSeries(html)
    return if (last != null && last.range.endExclusive == html.length) {
        // Within that run's text, adjacent "<br>" occurrences are joined, and the last group is
        // kept only if it ends the run; its offsets are then shifted by the run's start so they
        // index into html.
        Range.joinContiguous(last.name.indexAllForRange("<br>")).lastOrNull()?.takeIf { it.endExclusive == last.name.length }?.let {
            Range(last.range.start + it.start, last.range.start + it.endInclusive)
        } ?: Range.Zero
    } else {
        Range.Zero
    }
}

fun replaceNewLinesToBRs(text: String): String {
    // Whichever pair, "\r\n" or "\n\r", occurs more often is treated as one line break; leftover
    // single "\r" or "\n" characters then each become their own <br>, so "a\r\nb" gives "a<br>b".
    val result =  if (text.count("\r\n") > text.count("\n\r")) {
        // Windows and maybe some others
        text.replace("\r\n", "<br>")
    } else {
        text.replace("\n\r", "<br>")
    }
    return result.replace("\r", "<br>").replace("\n", "<br>") // non-Windows
}

fun removeNewLinesAtEnd(html: String): String {
    val brRange = findBrRangeAtTheEnd(html)
    // Calls itself again after each cut and repeats until no trailing <br> group is found.
    if (!brRange.isZero()) {
        val before = html.substring(0, brRange.start)
        val after = html.substring(brRange.endExclusive, html.length)
        val cleaner = before + after
        return removeNewLinesAtEnd(cleaner)
    }
    return html
}

/** Remove comments */
fun removeComments(html: String): String {
    // The non-greedy pattern makes each match end at the first "-->" after its "<!--", so text
    // lying between two comments survives.
    val commentsRanges = html.findAll("<!--(.*?)-->")
    if (commentsRanges.isEmpty()) {
        return html
    }
    val builder = StringBuilder()
    var prevRange: Range? = null
    for (commentsRange in commentsRanges) {
        // Copies the text between the end of the previous comment and the start of the current
        // one.
        val startIndex = prevRange?.endExclusive ?: 0
        builder.append(html.substring(startIndex, commentsRange.start))
        prevRange = commentsRange
    }
    // Appends everything after the last comment.
    builder.append(html.substring(prevRange?.endExclusive ?: 0, html.length))
    return builder.toString()
}

/**
 * Order matters: line separators are stripped first, so the trailing <br> search and the comment
 * pattern see text without "\r", "\n" or tabs.
 */
fun normalizeHtml(html:String) = removeComments(removeNewLinesAtEnd(fixLineSeparators(html)))

/**
 * Line breaks must become <br> before normalizeHtml runs, because fixLineSeparators would
 * otherwise delete them.
 */
fun normalizePlainText(text: String) = normalizeHtml(replaceNewLinesToBRs(text))

fun findLastAnyTag(html: String, fromIndex: Int = html.length): Tag? {
    // Only text before fromIndex is searched, and because the cut starts at 0 the found range is
    // also valid in html.
    val innerHtml = html.substring(0, fromIndex)
    val range = innerHtml.indexAllByRegexForRange("<(.*?)>").lastOrNull()
    return if (range != null) Tag(html.subSequence(range).toString(), range) else null
}

/**
 * Walks backward from fromIndex, gathering tags that touch each other with no text between, and
 * stops at the first gap; returns the zero tag when no tag is found.
 */
fun findLastAnyTagSeries(html: String, fromIndex: Int = html.length): Tag {
    var range = Tag.getZero()
    var lastTag: Tag? = null
    while (true) {
        // Each step searches only the text before the tag found in the previous step.
        val limit = lastTag?.let { it.range.start } ?: fromIndex
        val tag = findLastAnyTag(html, limit)
        if (tag == null) {
            break
        }
        if (lastTag != null) {
            if (tag.range.isContiguous(lastTag.range) && range.range.isContiguous(tag.range)) {
                range = range.add(tag)
            } else {
                break
            }
        } else {
            range = range.add(tag)
        }
        lastTag = tag
    }
    return range
}

/**
 * Returns one range per match. OPEN ranges run from "<name" through the next '>' inclusive, so
 * attributes are covered, and CLOSE ranges cover exactly "</name>".
 */
fun findAllTags(html: String, tagName: String, type: TagType): List<Range> {
    return when (type) {
        TagType.OPEN -> {
            val openTag = "<$tagName"
            html.indexAllByRegex(openTag).map {
                val endInclusive = it + html.substring(it).indexOf('>')
                Range(it, endInclusive)
            }
        }
        TagType.CLOSE -> {
            val closeTag = "</$tagName>"
            html.indexAllByRegex(closeTag).map {
                val endExclusive = it + closeTag.length
                // Subtracting one makes the range end inclusively on the closing '>'.
                Range(it, endExclusive - 1)
            }
        }
    }
}

/**
 * Removes "\r", "\n" and tabs, shortens double spaces and drops a single space between tags, so
 * "a\n  <b> <i>" becomes "a <b><i>"; "<br/>" in any letter case becomes "<br>".
 */
fun fixLineSeparators(html: String) : String {
    val result = html
        .replace("<br/>", "<br>", true)
        .replace("\r", "")
        .replace("\n", "")
        .replace("\t", "")
        .replaceRecursively("  ", " ")
        .replace("> <", "><")
    return result
}

fun linkify(html: String): String {
    // Inner helper run once per pattern; matches lying strictly inside an existing tag or anchor
    // element are skipped, and the rest are passed through replacer.
    val linkify = fun(text: String, regex: String, replacer: (CharSequence) -> CharSequence): String {
        val incorrect = setOf('@', '#', '%', '&', '(', ')', '~', '/', '+', '-', '.')
        val anchorTagsRangeList = text.findAll("<a (.*?)>(.*?)<\\/a>")
        val genericTagsRangeList = text.findAll("<(.*?)>")
        val unwantedTagsRangeList = genericTagsRangeList + anchorTagsRangeList
        // trailing punctuation is not part of the link
        val replacementRanges = text.findAll(regex).map {
            var endInclusive = it.endInclusive
            while (text[endInclusive] in incorrect) {
                endInclusive--
            }
            Range(it.start, endInclusive)
        }
        // matches inside tags or existing anchors are left as they are
        val wantedMatchRanges = replacementRanges.filter { range ->
            unwantedTagsRangeList.none { unwantedRange -> unwantedRange.start < range.start && range.endInclusive < unwantedRange.endInclusive }
        }
        return text.replaceByRanges(wantedMatchRanges, replacer).toString()
    }

    if (html.isEmpty()) return html
    val scheme = "https?:\\/\\/"
    val weblink = "(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9" +
            "()@:%_\\+.~#?&\\/\\/=]*)"
    val webhyper = "$scheme$weblink"
    // Web links are handled first, so the email pass sees the new anchors and leaves addresses
    // inside them alone.
    val linkedHtml = linkify(html, webhyper) { "<a href=${it}>${it}</a>" }

    val email =
        "\\+?\\b[a-zA-Z0-9\\.\\_\\%\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(?>\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+\\b"
    return linkify(linkedHtml, email) { "<a href=mailto:${it}>${it}</a>" }
}
