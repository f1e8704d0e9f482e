/*
 * Contract for UI states: each carries an optional message wrapped in Event.
 */
package com.brinenia.core.android.base

import com.brinenia.core.android.misc.Event

interface ViewUiState {
    val message: Event<String>?
}
