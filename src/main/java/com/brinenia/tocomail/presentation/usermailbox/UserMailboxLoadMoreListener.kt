/*
 * Loads the next page of user message threads when the list asks for more, through the activity's
 * view model in the fragment's lifecycle scope, then tells the list that loading is complete. If
 * userActivity is null, nothing loads and the list is not told.
 */
package com.brinenia.tocomail.presentation.usermailbox

import androidx.lifecycle.lifecycleScope
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.ui.OnLoadMoreListener
import com.brinenia.tocomail.localstore.OnComplete

internal class UserMailboxLoadMoreListener(internal val fragment: UserMailboxFragment) : OnLoadMoreListener {
    override fun OnLoadMore() {
        fragment.userActivity?.let { it.viewModel.loadMoreThreads(fragment.lifecycleScope, MessageListType.UserMessageList, object : OnComplete {
            override fun onComplete() {
                fragment.mListMailbox.onLoadMoreComplete()
            }
        }) }
    }
}
