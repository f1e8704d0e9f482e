/*
 * Exposes received messages to the UI as LiveData. The data comes from the injected receive
 * pipeline and is tied to the view model's scope.
 */
package com.brinenia.tocomail.presentation.messaging

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.brinenia.core.android.base.BaseViewModel
import com.brinenia.core.android.base.SingleViewModelFactory
import com.brinenia.tocomail.utils.MessageReceivePipeline
import com.brinenia.tocomail.utils.ReceiveInfo
import javax.inject.Inject

class MessagingViewModel @Inject constructor(
    private val messageReceivePipeline: MessageReceivePipeline
) : BaseViewModel() {

    /**
     * This is a getter, not a stored value, so asLiveData is called again with viewModelScope on
     * every read.
     */
    val messageReceive: LiveData<ReceiveInfo>
        get() = messageReceivePipeline.asLiveData(viewModelScope)

    /**
     * Gets the view model through injection and passes it to the base factory.
     */
    class Factory @Inject constructor(viewModel: MessagingViewModel) : SingleViewModelFactory<MessagingViewModel>(viewModel)
}
