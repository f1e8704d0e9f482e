/*
 * Reports whether a mail's stored parse result is usable; the debug parse-every-time flag, a null
 * mail or missing info give false.
 */
package com.brinenia.tocomail.db.base

import com.brinenia.core.android.debugtools.DebugUtils

fun BaseMail?.isParsed(): Boolean {
    if (DebugUtils.isNeedToParseMailEverytime() || this == null) {
        return false
    }

    val mailInfo = mailInfo

    if (mailInfo == null) {
        return false
    }

    val textHasParsed = mailInfo.parsed_bodyHtml != null || mailInfo.parsed_bodyText != null
    // attachsNum 2 with no attachments fails; attachsNum 0 with none passes, since all on an empty
    // list is true.
    val attachHasCorrectBodyAndAllAttachmentsExist = (
        attachsNum == 0 || mailInfo.attachments.isNotEmpty()
        ) && mailInfo.attachments.all { it.isFileExists }

    return textHasParsed && attachHasCorrectBodyAndAllAttachmentsExist
}
