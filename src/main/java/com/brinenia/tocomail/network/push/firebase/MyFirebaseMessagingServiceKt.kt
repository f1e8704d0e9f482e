/*
 * Forwards a sender and a message list type to MessageReceivePipeline inside coroutines on the
 * main dispatcher. Every coroutine is a child of one Job, which onDestroy cancels.
 */
package com.brinenia.tocomail.network.push.firebase

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.utils.MessageReceivePipeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyFirebaseMessagingServiceKt(
    private val messageReceivePipeline: MessageReceivePipeline
) {
    /**
     * Parent of every coroutine launched by sendEvent; cancelling it cancels any post still
     * running.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    fun sendEvent(from: NamesLogins?, messageListType: MessageListType) {
        // DefaultExceptionHandler is added to this coroutine's context for failures thrown by
        // post.
        serviceScope.launch(DefaultExceptionHandler()) {
            messageReceivePipeline.post(from, messageListType)
        }
    }

    fun onDestroy() {
        // After this call the scope's Job is cancelled, so later sendEvent calls launch coroutines
        // that never run post.
        serviceJob.cancel()
    }
}
