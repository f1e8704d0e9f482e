/*
 * Top-level shortcuts forwarding to Logger; the inline i runs messageBlock at once and passes its
 * text with t.
 */
package com.brinenia.core.android.logging

@Suppress("FunctionNaming")
inline fun i(t: Throwable? = null, messageBlock: () -> String) = Logger.i(messageBlock(), t)

fun i(msg: String) = Logger.i(msg)

fun d(msg: String) = Logger.d(msg)

fun e(t: Throwable) = Logger.e(t)

fun linkUp() = Logger.linkUp(1)
