/*
 * Fetches pages of one mail thread from the remote data source when the paged list reaches an
 * edge, and passes each response with its start index to handleResult, which stores it. A single
 * PagingRequestHelper gates the first load and the later ones, so only one request of each type
 * runs at a time, and networkState follows its status. isDownToUp decides whether the front edge
 * or the end edge starts a load.
 */
package com.brinenia.tocomail.data.repository.messages

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.realTrim
import com.brinenia.data.remote.response.ThreadListResponseEntity
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import com.brinenia.tocomail.extensions.createStatusLiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThreadBoundaryCallback(
        private val scope: CoroutineScope,
        private val ioExecutor: Executor,
        private val remoteDataSource: MessagesRemoteDataSource,
        private val handleResult: suspend (threadId: MsgId, startIndex: Int, threadEntity: ThreadListResponseEntity) -> Unit,
        private val threadId: MsgId,
        private val previewChars: Int,
        private val getStartIndex: suspend () -> Int,
        private val pageSize: Int,
        private val isDownToUp: Boolean
) : PagedList.BoundaryCallback<BaseMailWithInfo>() {
    /**
     * runIfNotRunning skips a request while one of the same type is still open; each request stays
     * open until recordSuccess or recordFailure is called on its callback.
     */
    val helper = PagingRequestHelper(ioExecutor)
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            // Exceptions from the remote call or from handleResult go to recordFailure, so the
            // INITIAL request is closed and networkState reports the error.
            scope.launch(DefaultExceptionHandler(handler = { throwable -> it.recordFailure(throwable) })) {
                val response = remoteDataSource.loadMailListOfThread(
                        threadId = threadId,
                        previewLimitChars = previewChars,
                        pageSize = pageSize,
                        pageIndex = 1,
                        isOriginal = true,
                        isMessenger = false
                )
                // Start index 1 matches the first page requested above.
                handleResult(threadId, 1, response)
                it.recordSuccess()
            }
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: BaseMailWithInfo) {
        // With isDownToUp, the front edge loads more and the end edge only runs the default
        // handler; otherwise the roles swap.
        if (isDownToUp) {
            Logger.i("onItemAtFrontLoaded(${itemAtFront.mail.preview?.realTrim()})")
            load(itemAtFront)
        } else {
            Logger.d("onItemAtFrontLoaded(${itemAtFront.mail.preview?.realTrim()})")
            super.onItemAtFrontLoaded(itemAtFront)
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: BaseMailWithInfo) {
        if (isDownToUp) {
            Logger.d("onItemAtEndLoaded(${itemAtEnd.mail.previewTrimmed})")
            super.onItemAtEndLoaded(itemAtEnd)
        } else {
            Logger.i("onItemAtEndLoaded(${itemAtEnd.mail.previewTrimmed})")
            load(itemAtEnd)
        }
    }

    private fun load(itemAtEnd: BaseMailWithInfo) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback ->
            scope.launch(DefaultExceptionHandler(handler = { throwable -> callback.recordFailure(throwable) })) {
                val startingMessageIndex = getStartIndex()
                // A fetch happens only when the start index exceeds pageSize: with pageSize 20,
                // index 15 sends no request, while index 25 sends one with pageIndex 25.
                if (startingMessageIndex > pageSize) {
                    val response = remoteDataSource.loadMailListOfThread(
                            threadId = threadId,
                            pageIndex = startingMessageIndex,
                            pageSize = pageSize,
                            previewLimitChars = previewChars,
                            isOriginal = true,
                            isMessenger = false
                    )
                    handleResult(threadId, startingMessageIndex, response)
                }
                // Reached also when no request was sent, so the AFTER slot is released and later
                // edge events can load again.
                callback.recordSuccess()
            }
        }
    }
}
