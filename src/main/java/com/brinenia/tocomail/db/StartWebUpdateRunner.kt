/*
 * Loads the child thread list for a list type, adds it to the mails holder, signals completion,
 * then may start the update again.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.localstore.OnComplete
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChildViewModel.startWebUpdateRunner(
    messageListType: MessageListType,
    onComplete: OnComplete?,
    scope: CoroutineScope
) {
    val list = messagesRepository.loadChildThreadList(messageListType.toChild().toMailbox())
    Logger.d("onSuccess MailsWebUpdate ")
    mails.isWebUpdated = true
    // A null list appends nothing rather than failing.
    mails.appendValues(list.orEmpty())
    startWebUpdateCompletion(onComplete)
    // The repeat run gets null instead of onComplete, so this caller's callback is not handed on.
    if (trySendOutgoing()) {
        startWebUpdate(scope, messageListType, null)
    }
}
