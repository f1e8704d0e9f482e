/*
 * Declares how a caller gets a paged listing of the mails in one thread.
 */
package com.brinenia.tocomail.data.repository.messages

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocomail.data.repository.Listing
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope

interface ThreadRepository {
    /**
     * If ioExecutor is left out, each call creates a new single-thread executor.
     */
    fun messagesOfThread(
            scope: CoroutineScope,
            ioExecutor: Executor = Executors.newSingleThreadExecutor(),
            threadId: MsgId
    ): Listing<BaseMailWithInfo>
}
