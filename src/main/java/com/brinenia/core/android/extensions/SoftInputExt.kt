package com.brinenia.core.android.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Request focus and show the soft input keyboard.
 *
 * @return `true` if the soft input keyboard was successfully displayed.
 */
fun View.showSoftKeyboard(): Boolean {
    // The keyboard is only requested once this view holds focus; if focus is refused, false is
    // returned without asking the input method manager.
    if (requestFocus()) {
        return context.getInputMethodManager()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) ?: false
    } else {
        return false
    }
}

/**
 * Hide an already shown soft input keyboard, posted on the view's message queue.
 */
fun View.hideKeyboard() {
    // Posted so it runs after pending work on the view's queue; windowToken is read when the
    // message runs.
    post {
        context.getInputMethodManager()?.hideSoftInputFromWindow(windowToken, 0)
    }
}

// ////////////////////////////////////////////////////////////////////////////////////////////////
// SoftInput extensions : soft input keyboard
// ////////////////////////////////////////////////////////////////////////////////////////////////

/**
 * Request focus for `this` current `activity`.
 *
 * @return `true` if the soft input keyboard was successfully displayed.
 */
fun Activity.showSoftKeyboard(): Boolean {
    // With no focused view there is nothing to attach the keyboard to, so false is returned.
    val view = currentFocus ?: return false
    return view.showSoftKeyboard()
}

/**
 * Hide the soft input keyboard of the view that currently has focus.
 */
fun Activity.hideKeyboard() {
    currentFocus?.hideKeyboard()
}
