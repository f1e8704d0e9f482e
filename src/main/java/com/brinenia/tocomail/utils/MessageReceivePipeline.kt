/*
 * Declares a contract for publishing notices of received messages, each holding a sender and list
 * type, and observing them as Flow or LiveData.
 */
package com.brinenia.tocomail.utils

import androidx.lifecycle.LiveData
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.localstore.MessageListType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface MessageReceivePipeline : AuthDependent {
    suspend fun post(from: NamesLogins?, messageListType: MessageListType)

    fun asFlow(): Flow<ReceiveInfo>
    fun asLiveData(lifecycleScope: CoroutineScope): LiveData<ReceiveInfo>
}
