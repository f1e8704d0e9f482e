/*
 * Runnable that calls onFinish with a null result and null second argument.
 */
package com.brinenia.tocomail.localstore2

private class OnFinishRunnable5(
    private val onFinish: (AuthInfo?, Any?) -> Unit,
) : Runnable {
    override fun run() {
        onFinish(null, null)
    }
}
