/*
 * Defines a flow of soft keyboard states: open with a height, or closed.
 */
package com.brinenia.keyboardmanager

import kotlinx.coroutines.flow.Flow

interface KeyboardManager {
    sealed class Status {
        data class Open(val height: Int) : Status()
        object Close : Status()
    }

    fun status(): Flow<Status>
}
