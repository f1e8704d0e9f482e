/*
 * Adapts a Kotlin function to Runnable and discards the function's return value.
 */
package com.brinenia.tocomail.localstore2

internal class Function0Runnable(private val function: () -> Any) : Runnable {
  override fun run() {
    function()
  }
}
