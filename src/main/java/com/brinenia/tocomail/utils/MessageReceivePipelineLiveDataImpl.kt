/*
 * Backs the receive pipeline with a single MutableLiveData, so observers see only the latest
 * notice, and a post equal to the current value is dropped. An auth change replaces the LiveData,
 * so holders of the old instance stop getting updates.
 */
package com.brinenia.tocomail.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.brinenia.core.android.data.fields.NamesLogins
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocomail.localstore2.AuthInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MessageReceivePipelineLiveDataImpl : MessageReceivePipeline {
    private var _receiveLiveData: MutableLiveData<ReceiveInfo> = MutableLiveData()

    override fun onAuthChanged(prevAuthInfo: AuthInfo?, authInfo: AuthInfo?) {
        _receiveLiveData = MutableLiveData()
    }

    override suspend fun post(from: NamesLogins?, messageListType: MessageListType) {
        ReceiveInfo(from, messageListType).also { rcvInfo ->
            if (_receiveLiveData.value != rcvInfo) {
                _receiveLiveData.postValue(rcvInfo)
            }
        }
    }

    override fun asFlow(): Flow<ReceiveInfo> = _receiveLiveData.asFlow()
    override fun asLiveData(lifecycleScope: CoroutineScope): LiveData<ReceiveInfo> = _receiveLiveData
}
