/*
 * Loads quarantined mail threads from the network when the paged local data runs out. Paging calls
 * onZeroItemsLoaded for an empty source and onItemAtEndLoaded at the tail. Each fetch runs in the
 * given coroutine scope and passes the response to handleResponse. It then records the outcome in
 * PagingRequestHelper, whose state backs networkState.
 */
package com.brinenia.tocomail.presentation.adminquarantine

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.PagingRequestHelper
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.data.remote.MessagesFamilyApiService
import com.brinenia.data.remote.response.AdminMessagesResponseEntity
import com.brinenia.tocomail.data.repository.NetworkState
import com.brinenia.tocomail.db.mail.MailThreadQuarantine
import com.brinenia.tocomail.extensions.createStatusLiveData
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QuarantineBoundaryCallback(
        private val ioExecutor: Executor,
        private val scope: CoroutineScope,
        private val apiService: MessagesFamilyApiService,
        private val handleResponse: suspend (AdminMessagesResponseEntity) -> Unit,
        private val pageSize: Int,
        private val previewSize: Int
) : PagedList.BoundaryCallback<MailThreadQuarantine>() {

    val helper = PagingRequestHelper(ioExecutor)
    /**
     * Exposes the helper's request status for observers such as the UI.
     */
    val networkState: LiveData<NetworkState> = helper.createStatusLiveData()

    override fun onZeroItemsLoaded() {
        // runIfNotRunning skips the call while a request of the same type is pending, so repeated
        // boundary callbacks don't start duplicate fetches.
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            scope.launch(DefaultExceptionHandler { t -> it.recordFailure(t) }) {
                // The initial load requests the page starting at index 1.
                val response = apiService.messagesFromQuarantine(previewSize, pageSize, 1)
                handleResponse(response)
                it.recordSuccess()
            }
        }
    }

    override fun onItemAtEndLoaded(itemAtEnd: MailThreadQuarantine) {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) {
            scope.launch(DefaultExceptionHandler { t -> it.recordFailure(t) }) {
                // The next page starts from the index stored on the last loaded item.
                // recordSuccess runs only after handleResponse returns, so an exception while
                // handling the response is recorded as a failure.
                val response = apiService.messagesFromQuarantine(previewSize, pageSize, itemAtEnd.indexInResponse)
                handleResponse(response)
                it.recordSuccess()
            }
        }
    }
}
