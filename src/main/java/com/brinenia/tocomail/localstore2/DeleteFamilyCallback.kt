/*
 * Error handler that ignores the Throwable and reports false to the optional onFinish.
 */
package com.brinenia.tocomail.localstore2

internal class DeleteFamilyCallback(private val onFinish: ((Boolean) -> Unit)?) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    onFinish?.invoke(false)
  }
}
