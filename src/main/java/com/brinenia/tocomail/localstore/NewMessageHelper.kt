/*
 * Builds HTML bodies for replies and forwards. Sender names and subjects are escaped with maskLtGt
 * before being inserted into the markup.
 */
package com.brinenia.tocomail.localstore

import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.model.RichText
import com.brinenia.tocoboxcommon.utils.DateUtils
import java.util.Date

val blockquoteWithStyle = "<blockquote style=\"margin:0px 0px 0px 0.8ex;border-left:1px solid rgb(204,204,204);padding-left:1ex\">"

/**
 * The header has the formatted date only when one is given, followed by the escaped sender. The
 * original body is wrapped in a styled blockquote only when origText is non-null. Without it, just
 * the header div is returned.
 */
fun convertToReply(origText: RichText?, emailFrom: NamesLogins, date: Date?): RichText {
    return StringBuilder().apply {
        append("<div>")
        append("<div dir=\"ltr\">")
        date?.also {
            append(DateUtils.formatSafe(DateUtils.dateForMailText, date) + ", ")
        }
        append("${maskLtGt(emailFrom)}:<br>")
        append("</div>")
        origText?.also {
            append(blockquoteWithStyle + "<div>")
            append(origText.htmlBody)
            append("</div></blockquote>")
        }
        append("</div>")
    }.toString().let {
        RichText(it)
    }
}

/**
 * A null original gives null. Otherwise the forward header is built, with a To line only when
 * emailTo is present. The header is then placed at the start of the original text after its own
 * header has been removed.
 */
fun convertToForward(origText: RichText?, emailFrom: NamesLogins, date: Date, subject: String, emailTo: NamesLogins?): RichText? {

    origText ?: return null

    return StringBuilder().apply {
        append("<br><br>---- Forwarded message ----<br>")
        append("From: ${maskLtGt(emailFrom)}<br>")
        append("Date: ${DateUtils.formatSafe(DateUtils.dateForMailText, date)}<br>")
        append("Subject: ${maskLtGt(subject)}<br>")
        emailTo?.also {
            append("To: ${maskLtGt(it)}<br><br>")
        }
    }.toString().let {
        origText.removeHeader().appendToBegin(it)
    }
}

/**
 * Only angle brackets are escaped. "Ann <a@b>" becomes "Ann &lt;a@b&gt;", while & and quotes pass
 * unchanged.
 */
fun maskLtGt(html: CharSequence): String {
    return html.toString().replace("<", "&lt;")
            .replace(">", "&gt;")
}
