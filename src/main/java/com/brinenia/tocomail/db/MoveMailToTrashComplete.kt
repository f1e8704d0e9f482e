/*
 * Invokes the callback if given; with null it does nothing.
 */
package com.brinenia.tocomail.db

fun moveMailToTrashComplete(callback: (() -> Unit)?) {
    callback?.invoke()
}
