/*
 * Pairs a sender with a list type whose full form is resolved only when read, based on whether the
 * given auth type is a parent.
 */
package com.brinenia.tocomail.utils

import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.localstore2.AuthType

data class ReceiveInfo(val from: NamesLogins?, private val messageListType: MessageListType) {
    fun getMessageListType(authType: AuthType) = messageListType.toFull(authType.isParent)
}
