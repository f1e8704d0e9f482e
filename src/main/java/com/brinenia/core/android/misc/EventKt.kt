package com.brinenia.core.android.misc

/**
 * Execute action with [T] using consume if not already handled
 * @param action Code to execute with [T]
 */
public inline fun <T> Event<out T>.consume(action: (T) -> Unit): Unit {
    // The action runs at most once per event; later calls do nothing.
    if (!hasBeenHandled) {
        action(consume()!!)
    }
}

public inline fun <T> T.toEvent(): Event<T> =
    Event(this)
