package com.brinenia.tocomail.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingRequestHelper
import com.brinenia.tocomail.data.repository.NetworkState

/**
 * The helper's request states as a NetworkState: LOADING while any request runs, the error of the
 * failed request type, else SUCCESS.
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasError() -> liveData.postValue(NetworkState.error(getErrorMessage(report)))
            else -> liveData.postValue(NetworkState.SUCCESS)
        }
    }
    return liveData
}

private fun getErrorMessage(report: PagingRequestHelper.StatusReport): Throwable =
    PagingRequestHelper.RequestType.values().mapNotNull { report.getErrorFor(it) }.first()
