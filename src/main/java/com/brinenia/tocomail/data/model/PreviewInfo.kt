/*
 * Holds one conversation preview: its text, received time, sender address and contacts hash.
 */
package com.brinenia.tocomail.data.model

import com.brinenia.core.extensions.realTrim

data class PreviewInfo(
    val contactsHash: String,
    private val _preview: String?,
    val received: Long,
    val fromEmail: String
) {
    /**
     * A null preview reads as an empty string, and other text is passed through realTrim.
     */
    val preview: String get() = _preview?.realTrim() ?: ""

    override fun toString(): String =
        "${javaClass.simpleName}(preview = $preview, from = $fromEmail, contactsHash = $contactsHash, received = $received)"

}
