package com.brinenia.tocomail.db.base

import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.localstore.MessageListType
import kotlinx.coroutines.GlobalScope

/**
 * When the stored context is a BaseViewModelActivity, starts a web update for the list type on its
 * view model in GlobalScope; otherwise does nothing.
 */
internal class StartWebUpdateTask(private val messageListType: MessageListType) : Runnable {
    override fun run() {
        (TheApp.getStorredContext() as? BaseViewModelActivity)?.let {
            it.viewModel.startWebUpdate(GlobalScope, messageListType, null)
        }
    }
}
