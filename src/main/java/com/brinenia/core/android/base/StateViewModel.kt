/*
 * Keeps one UI state in LiveData, seeded by the constructor or once through initState, then
 * replaced through updateState, which maps the current state to a new one.
 */
package com.brinenia.core.android.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class StateViewModel<S : ViewUiState>(initState: S? = null) : BaseViewModel() {
    private val mutableState = initState?.let { MutableLiveData(it) } ?: MutableLiveData()
    val state: LiveData<S> get() = mutableState

    protected fun initState(state: S) {
        // Throws if any state already exists, including one from the constructor; updateState
        // throws while no state is set.
        check(mutableState.value == null)
        mutableState.value = state
    }

    protected fun updateState(updater: S.() -> S) {
        mutableState.value = checkNotNull(state.value).updater()
    }
}
