/*
 * Builds a paged, database-backed listing of one thread's messages. The local data source serves
 * pages, and a boundary callback loads further pages from the remote source, mapping each response
 * to local entities and inserting it at a start index. Manual refresh reloads the first remote
 * page, clears the thread's stored messages and reinserts them. Each refresh is started by setting
 * a trigger, and its progress is exposed as LiveData through switchMap.
 */
package com.brinenia.tocomail.data.repository.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.data.remote.response.ThreadListResponseEntity
import com.brinenia.tocoboxcommon.localstore.MessageListType
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.data.remote.mapper.MailResponseMapper
import com.brinenia.tocomail.data.repository.Listing
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.db.mail.BaseMailWithInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import javax.inject.Inject

class ThreadRepositoryImpl @Inject constructor(
    private val dynamicDimensions: DynamicDimensions,
    private val messageListLocalDataSource: MessageListLocalDataSource,
    private val remoteDataSource: MessagesRemoteDataSource,
    private val mailResponseMapper: MailResponseMapper,
) : ThreadRepository {

    override fun messagesOfThread(
        scope: CoroutineScope,
        ioExecutor: Executor,
        threadId: MsgId
    ): Listing<BaseMailWithInfo> {
        // getStartIndex yields the thread's last stored index plus one, or 1 when nothing is
        // stored; a last index of 5 gives 6. handleResult stores each remote page at the index the
        // callback passes in.
        val boundaryCallback = ThreadBoundaryCallback(
            scope = scope,
            ioExecutor = ioExecutor,
            remoteDataSource = remoteDataSource,
            handleResult = { thId, i, result ->
                Logger.d("handle result")
                insertResultIntoDb(thId, result, MessageListType.UserMessageList, i)
            },
            threadId = threadId,
            previewChars = dynamicDimensions.maxCharsInPreview,
            getStartIndex = { 
                (messageListLocalDataSource.getLastIndexInThread(threadId.value) ?: 0) + 1
            },
            pageSize = 100,
            isDownToUp = true
        )

        val refreshTrigger = MutableLiveData<Unit?>()
        // switchMap starts a new refresh every time the trigger is set, even when the value is
        // null again, and then follows only the newest refresh's state.
        val refreshState = refreshTrigger.switchMap {
            refresh(scope, threadId)
        }

        val livePagedList =
            messageListLocalDataSource.messagesByThreadId(
                threadId = threadId,
                boundaryCallback = boundaryCallback,
                pageSize = 100
            )

        return Listing(
            pagedList = livePagedList,
            networkState = boundaryCallback.networkState,
            refreshState = refreshState,
            refresh = {
                refreshTrigger.value = null
            },
            retry = {
                boundaryCallback.helper.retryAllFailed()
            }
        )
    }

    private fun refresh(
        scope: CoroutineScope,
        threadId: MsgId
    ): LiveData<NetworkState> {
        // The state starts as LOADING; the exception handler replaces it with an error if the
        // request or any database step throws.
        val networkState = MutableLiveData<NetworkState>(NetworkState.LOADING)
        scope.launch(DefaultExceptionHandler {
            networkState.value = NetworkState.error(it)
        }) {
            val response = remoteDataSource.loadMailListOfThread(
                threadId = threadId,
                previewLimitChars = dynamicDimensions.maxCharsInPreview,
                pageSize = 100, pageIndex = 1, isOriginal = true, isMessenger = false
            )

            // Deletion runs only after the remote load has returned, so a failed request leaves
            // the stored messages in place. Reinsertion starts at index 1, which matches pageIndex
            // 1.
            messageListLocalDataSource.deleteMessagesOfThread(threadId)
            insertResultIntoDb(threadId, response, MessageListType.UserMessageList, 1)
            networkState.value = NetworkState.SUCCESS
        }
        return networkState
    }

    internal suspend fun insertResultIntoDb(
        threadId: MsgId,
        result: ThreadListResponseEntity,
        messageListType: MessageListType,
        startIndex: Int
    ) {
        messageListLocalDataSource.insertPageResult(
            threadId = threadId,
            insertResult = (result.messages ?: emptyList()).map {
                mailResponseMapper.map(it, threadId, messageListType)
            },
            startIndex = startIndex
        )
    }

}
