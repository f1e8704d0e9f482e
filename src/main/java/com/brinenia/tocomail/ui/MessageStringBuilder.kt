/*
 * Resolves to text from either a string resource ID or a literal string, and uses the resource ID
 * when both are set.
 */
package com.brinenia.tocomail.ui

import android.content.Context

data class MessageStringBuilder(var resourceId: Int? = null, var string: String? = null) {
    fun string(context: Context): String? = when (val id = resourceId) {
        null -> string
        else -> context.getString(id)
    }
}
