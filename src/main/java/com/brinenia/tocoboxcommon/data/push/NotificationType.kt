/*
 * Lists the notification kinds a push can announce. parse removes underscores and compares names
 * case-insensitively, so "MESSAGE_TO_PARENT" becomes MessageToParent and unmatched text becomes
 * Other.
 */
package com.brinenia.tocoboxcommon.data.push

import kotlin.text.equals
import kotlin.text.replace

enum class NotificationType {
    Quarantine,
    Rejected,
    Deleted,
    Spam,
    MessageToParent,
    FamilyChat,
    Other;

    companion object {
        fun parse(str: String): NotificationType {
            val normalizedStr = str.replace("_", "")
            return values().firstOrNull { normalizedStr.equals(it.name, true) } ?: Other
        }
    }
}
