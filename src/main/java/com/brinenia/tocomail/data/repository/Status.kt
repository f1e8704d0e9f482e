package com.brinenia.tocomail.data.repository

/**
 * Status of a resource that is provided to the UI.
 */
enum class Status {
    /**
     * NetworkState.LOADING carries this status.
     */
    RUNNING,
    SUCCESS,
    FAILED
}
