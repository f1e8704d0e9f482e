/*
 * Takes a messaging fragment as host and offers hooks for soft-input state changes and for pause
 * and resume.
 */
package com.brinenia.tocomail.presentation.messaging

import com.brinenia.softinput.SoftInputState

class MessagingFragmentKtHandler(private val host: MessagingFragment) {

    fun handleSoftInput(callback: (SoftInputState) -> Unit) {
    }

    fun onPause() {
    }

    fun onResume() {
    }
}
