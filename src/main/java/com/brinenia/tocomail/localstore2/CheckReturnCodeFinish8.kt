/*
 * Runnable that reports completion by calling onFinish with null result and null error.
 */
package com.brinenia.tocomail.localstore2

internal class CheckReturnCodeFinish8(private val onFinish: (String?, Throwable?) -> Unit) : Runnable {
  override fun run() {
    onFinish(null, null)
  }
}
