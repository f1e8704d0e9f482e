package com.brinenia.tocomail.data.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.brinenia.core.extensions.classNameQ

/**
 * This is a class to hold the queried list and its network status and access to callbacks
 * to perform operations like refresh etc.
 */
data class Listing<T>(
        // the LiveData of paged lists for the UI to observe
        val pagedList: LiveData<PagedList<T>>,

        // represents the network request status to show to the user
        val networkState: LiveData<NetworkState>,

        // represents the refresh status to show to the user
        val refreshState: LiveData<NetworkState>,

        // refreshes the whole data and fetches it from scratch.
        val refresh: () -> Unit,

        // retries fetching data
        val retry: () -> Unit
) {
    /**
     * Reads each LiveData's current value only, so a value that has not been set yet prints as
     * null.
     */
    override fun toString(): String {
        return this.classNameQ() + "(pagedList=${pagedList.value}; " +
                "networkState=${networkState.value}; " +
                "refreshState=${refreshState.value})"
    }
}
