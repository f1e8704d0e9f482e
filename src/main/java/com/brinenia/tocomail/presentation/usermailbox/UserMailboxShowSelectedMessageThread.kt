/*
 * Opens a mail thread for the mailbox fragment. It first tries to show the thread inside the
 * fragment and starts the thread activity only if that returns false. The activity gets the sender
 * logins, subject header and a ThreadArgsTDO built from the thread ID. If userActivity is null,
 * nothing opens.
 */
package com.brinenia.tocomail.presentation.usermailbox

import com.brinenia.core.android.data.fields.LoginSet
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy
import com.brinenia.tocomail.presentation.thread.ThreadArgsTDO

internal suspend fun UserMailboxFragment.showSelectedMessageThread(loginSet: LoginSet, threadId: MsgId, msg: BaseMail) {
    if (tryShowThreadFragment(loginSet, NamesLogins(msg.fromSrvId), threadId, msg.subjectForHeader))
        return

    val activity = userActivity ?: return

    with(activity) {
        ThreadActivity_Legacy.showThread(
                this@showSelectedMessageThread.activity,
                null,
                NamesLogins(msg.fromSrvId),
                avatarWebRef,
                loginSet, threadId, msg.subjectForHeader,
                ThreadArgsTDO(threadId.value, loginSet, msg.subject)
        )
    }
}
