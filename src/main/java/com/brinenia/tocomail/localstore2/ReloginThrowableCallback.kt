package com.brinenia.tocomail.localstore2

/**
 * Forwards a Throwable to onFinish as its second argument, with a null first argument.
 */
internal class ReloginThrowableCallback(private val onFinish: (String?, Throwable?) -> Unit) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    onFinish(null, throwable)
  }

}
