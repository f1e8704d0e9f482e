/*
 * Publishes receive notices through a conflated broadcast channel, so each subscriber sees only
 * the newest notice and a new subscriber gets the latest one at once. An auth change swaps in a
 * fresh channel, and flows or LiveData obtained earlier stay attached to the old channel and see
 * no later posts.
 */
package com.brinenia.tocomail.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.localstore2.AuthInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessageReceivePipelineImpl : MessageReceivePipeline {
    private var receivePipeline: BroadcastChannel<ReceiveInfo> = ConflatedBroadcastChannel()

    override fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        receivePipeline = ConflatedBroadcastChannel()
    }

    override suspend fun post(from: NamesLogins?, messageListType: MessageListType) {
        receivePipeline.send(ReceiveInfo(from, messageListType))
    }

    override fun asFlow(): Flow<ReceiveInfo> {
        return receivePipeline.asFlow()
    }

    /**
     * Each call builds a new LiveData fed by a coroutine in the given scope, and collection ends
     * when that scope is cancelled; setting value directly requires the scope to run on the main
     * thread.
     */
    override fun asLiveData(lifecycleScope: CoroutineScope): LiveData<ReceiveInfo> =
        MutableLiveData<ReceiveInfo>().also { liveData ->
            lifecycleScope.launch(DefaultExceptionHandler()) {
                asFlow().collect {
                    liveData.value = it
                }
            }
        }
}
