/*
 * Gives an activity keyboard state as SoftInputState, either as a Flow or as LiveData run in the
 * activity's lifecycle scope context.
 */
package com.brinenia.softinput

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import com.brinenia.keyboardmanager.KeyboardManager
import com.brinenia.keyboardmanager.KeyboardManagerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each call creates a new KeyboardManagerImpl, so each collector gets its own layout listener.
 */
fun FragmentActivity.softInputState(): Flow<SoftInputState> =
    KeyboardManagerImpl(this)
        .status()
        .map {
            when (it) {
                is KeyboardManager.Status.Open -> SoftInputState.Open(it.height)
                KeyboardManager.Status.Close -> SoftInputState.Close
            }
        }

/**
 * The LiveData collects the flow only while it has active observers.
 */
fun FragmentActivity.softInputStateLiveData(): LiveData<SoftInputState> =
    softInputState().asLiveData(lifecycleScope.coroutineContext)
