/*
 * Parses HTML with jsoup, removes each img element whose src starts with "cid:", and serializes
 * the remaining document back to HTML.
 */
package com.brinenia.tocoboxcommon.localstore

import kotlin.jvm.JvmStatic
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

object MessageMIMEKtHelper {

    @JvmStatic
    fun removeImgTags(body: String): String = Jsoup.parse(body).also {
        it.select("img").forEach { element ->
            if (element.srcIsCid())
                element.remove()
        }
    }.html()

    private fun Element.srcIsCid(): Boolean = attr("src")?.startsWith("cid:") == true
}
