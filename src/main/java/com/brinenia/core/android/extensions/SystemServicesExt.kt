/*
 * Context extensions that look up the input method, window and notification system services
 * through ContextCompat.getSystemService and return null when the service is unavailable; the soft
 * keyboard helpers get their InputMethodManager from here.
 */
package com.brinenia.core.android.extensions

import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun Context.getInputMethodManager(): InputMethodManager? {
    return ContextCompat.getSystemService(this, InputMethodManager::class.java)
}

fun Context.getWindowManager(): WindowManager? {
    return ContextCompat.getSystemService(this, WindowManager::class.java)
}

fun Context.getNotificationManager(): NotificationManager? {
    return ContextCompat.getSystemService(this, NotificationManager::class.java)
}
