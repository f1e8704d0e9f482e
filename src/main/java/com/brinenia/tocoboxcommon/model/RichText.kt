/*
 * Holds message text as normalized HTML in htmlValue and offers it as HTML with a header, HTML
 * body without a header, a parsed Spanned, or plain text, each rebuilt from htmlValue on every
 * read. Every edit builds a new instance from changed markup, so detection and normalization run
 * again. Some edits return this when their input is null or nothing changes. The companion keeps
 * one default text size, shared by all instances, for the header.
 */
package com.brinenia.tocoboxcommon.model

import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.indexRangeOf
import com.brinenia.core.extensions.insertAt
import com.brinenia.core.extensions.replaceRecursively
import com.brinenia.core.extensions.skipBackAny
import com.brinenia.tocoboxcommon.localstore.MessageMIMEKtHelper
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.utils.DetectHtml
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocoboxcommon.utils.HtmlUtils

class RichText {

    /**
     * Set once by a constructor, and the source of every view and edit below; null input becomes
     * an empty string.
     */
    val htmlValue: String

    /**
     * Uses the shared defaultTextsize, which stays 0 until setDefaultTextSize is called.
     */
    val html: String
        get() = addHeaderIfNeed(htmlValue, defaultTextsize)

    val htmlBody: String
        get() = removeHeader(htmlValue)

    /**
     * Reparses htmlBody on every access, so callers reading it repeatedly should keep the result.
     */
    val rich: Spanned
        get() = htmlToSpanned(htmlBody)

    val plain: String
        get() = rich.toString()


    /**
     * Whitespace-only content gives 0, matching isEmpty; each read converts the HTML again.
     */
    val planeLength: Int
        get() = plain.trim().length

    val isEmpty: Boolean
        get() = plain.trim().isEmpty()

    /**
     * DetectHtml picks the normalization, so plain text and markup take different paths into
     * htmlValue.
     */
    constructor(htmlOrPlainText: String?) {
        htmlValue = htmlOrPlainText?.let {
            if (DetectHtml.isHtml(htmlOrPlainText))
                normalizeHtml(it)
            else
                normalizePlainText(it)
        } ?: ""
    }

    constructor(spanned: Spanned) {
        htmlValue = normalizeHtml(spannedToHtml(spanned))
    }

    fun appendToBegin(begin: RichText?): RichText {
        // Only begin's htmlBody is prepended, so its header is not copied; a null begin returns
        // this.
        return begin?.let { appendToBegin(it.htmlBody) } ?: this
    }

    fun appendToBegin(htmlBlock: String?): RichText {
        return htmlBlock?.let { RichText(it + htmlValue) } ?: this
    }

    fun insertBeforeSignature(htmlBlock: String?): RichText {
        if (htmlBlock == null)
            return this

        val signPlace = htmlValue.indexRangeOf("----")
        val signPlaceInsulted = htmlValue.skipBackAny(listOf("<br>", "<br/>", "<p>"), signPlace.start)
        // If the range found for "----" is zero, the block is appended at the end. Otherwise it is
        // inserted as a paragraph at the position skipBackAny gives from the start of "----",
        // stepping back over <br>, <br/> and <p>. When that position is 0, a leading <br> is
        // added.
        return if (signPlace.isZero())
            RichText(htmlValue + htmlBlock) //добавить в конец
        else
            RichText(
                htmlValue.insertAt(
                    signPlaceInsulted,
                    (if (signPlaceInsulted != 0) "" else "<br>") + "<p>" + htmlBlock + "</p>"))
    }

    fun removeHeader(): RichText {
        return RichText(htmlBody)
    }

    fun linkify(): RichText {
        return RichText(linkify(htmlValue))
    }

    fun restoreBlockquoteStyle(blockquoteWithStyle: String): RichText {
        // Newlines are removed first so that adjacent blockquotes touch, and the recursive removal
        // of "</blockquote><blockquote>" merges them into one before each opening tag gets the
        // style.
        var htmlWithStyledBlockquote = htmlValue.replace("\n", "")
        htmlWithStyledBlockquote = htmlWithStyledBlockquote.replaceRecursively("</blockquote><blockquote>", "")
        htmlWithStyledBlockquote = htmlWithStyledBlockquote.replace("<blockquote>", blockquoteWithStyle)
        // 21 is the length of <p dir="ltr"><br></p>, the same empty-paragraph marker spannedToHtml
        // writes, so one trailing empty paragraph is dropped.
        if (htmlWithStyledBlockquote.endsWith("<p dir=\"ltr\"><br></p>")) {
            htmlWithStyledBlockquote = htmlWithStyledBlockquote.substring(0, htmlWithStyledBlockquote.length - 21)
        }
        return RichText(htmlWithStyledBlockquote)
    }

    fun convertImagePaths(atts: List<Attachment>?): RichText {
        var resultHtml = htmlValue
        if (atts != null && !atts.isEmpty()) {
            for (att in atts) {
                val cid = att.cid
                val absolutePath = att.absolutePath
                // Attachments without a cid or an absolute path are skipped; a null or empty list
                // still gives a new instance with unchanged markup.
                if (cid == null || absolutePath == null)
                    continue

                resultHtml = HtmlUtils.setImagePath(resultHtml, cid, absolutePath)
            }
        }

        return RichText(resultHtml)
    }

    fun removeImgTags(): RichText {
        return RichText(MessageMIMEKtHelper.removeImgTags(htmlValue))
    }

    fun makeHrefToTocomail(webRef: String, vararg hrefText: String): RichText {
        var textInHref: String? = null
        for (href in hrefText) {
            // Only the first hrefText found in htmlValue is used.
            if (htmlValue.contains(href)) {
                textInHref = href
                break
            }
        }

        return if (textInHref == null || textInHref.isEmpty())
            this
        else
            RichText(htmlValue
                    .replace("<a href=$webRef>$textInHref</a>", textInHref)
                    .replace(textInHref, "<a href=$webRef>$textInHref</a>"))
    }

    fun removeHrefToTocomail(webRef: String, vararg hrefText: String): RichText {
        var resValue = htmlValue
        for (href in hrefText) {
            if (resValue.contains("<a href=$webRef>$href</a>"))
                resValue = resValue.replace("<a href=$webRef>$href</a>", href)
        }
        // Returns this when none of the linked texts were present.
        return if (resValue != htmlValue)
            RichText(resValue)
        else
            this
    }

    fun toSingleLine(): RichText {
        // <br> is removed in any letter case; <br/> and paragraph tags are kept.
        return RichText(htmlValue.replace("\n", "").replace("<br>", "", true))
    }

    override fun toString(): String {
        return super.toString() + " \"" + htmlValue + "\""
    }

    companion object {
        /**
         * Shared by all instances.
         */
        internal var defaultTextsize: Int = 0

        fun setDefaultTextSize(textsize: Int) {
            // Converts a pixel size by the density, truncating; for example, if getDensity returns
            // 3.0, 40 becomes 13.
            defaultTextsize = (textsize / DinamicDimensions.getDensity()).toInt()
        }

        private fun spannedToHtml(spanned: Spanned): String {
            val res = Html.toHtml(spanned)
            // Html.toHtml writes an empty paragraph followed by a newline. It is replaced with a
            // paragraph holding <br>, so the blank line is kept as a line break.
            return res.replace("<p dir=\"ltr\"></p>\n", "<p dir=\"ltr\"><br></p>")
        }

        private fun htmlToSpanned(html: String): Spanned {
            return Html.fromHtml(html)
        }

        private fun concat(vararg text: Spanned): Spanned {
            try {
                // TextUtils.concat returns a plain String when no part has spans, so the cast can
                // fail. The fallback below then returns an empty SpannableString for no parts or
                // the single part itself, and otherwise appends every part into a builder.
                return TextUtils.concat(*text) as Spanned
            } catch (e: Exception) {
                Logger.w(e)
            }

            if (text.isEmpty()) {
                return SpannableString("")
            } else if (text.size == 1) {
                return text[0]
            } else {
                val res = SpannableStringBuilder()
                for (sp in text) {
                    res.append(sp)
                }

                return SpannedString(res)
            }
        }

        fun test() {

        }
    }

}
