/*
 * Rewrites the src of each img tag that contains a given cid so that it points to a local file
 * path, searching the HTML recursively.
 */
package com.brinenia.tocoboxcommon.utils

import kotlin.jvm.JvmStatic

object HtmlUtils {

    @JvmStatic
    fun setImagePath(html: String, cid: String, newPath: String): String = setImagePath(html, cid, newPath, 0)

    @JvmStatic
    private fun setImagePath(html: String, cid: String, newPath: String, start: Int): String {
        val cidInd = html.indexOf(cid, start)
        if (cidInd == -1) {
            return html
        }

        val startInd = html.lastIndexOf("<img", cidInd)
        if (startInd == -1) {
            return html
        }

        val endInd = html.indexOf(">", startInd)
        if (endInd == -1) {
            return html
        }
        // The cid counts only while the nearest preceding img tag is still open at that point;
        // otherwise the search resumes after this match.
        if (endInd < cidInd) {
            return setImagePath(html, cid, newPath, cidInd + cid.length)
        }

        val srcInd = html.indexOf("src=", startInd)
        if (srcInd == -1) {
            return html
        }

        val srcLQInd = html.indexOf("\"", srcInd + 5)
        val srcSInd = html.indexOf(" ", srcInd + 5)

        // the src value ends at the closing quote or at the next space, whichever is found first
        val ind = when {
            srcLQInd == -1 -> srcSInd
            srcSInd == -1 -> srcLQInd
            else -> Math.min(srcLQInd, srcSInd)
        }

        if (ind == -1) {
            return html
        }

        val quote = "\""
        val protocol = "file://"
        val s1 = html.substring(0, srcInd + 4)
        val s2 = html.substring(ind + 1)

        val pathSet = s1 + quote + protocol + newPath + quote + s2
        // Recurses on the rewritten string so that later references to the same cid are updated
        // too.
        return setImagePath(pathSet, cid, newPath, endInd)
    }
}
