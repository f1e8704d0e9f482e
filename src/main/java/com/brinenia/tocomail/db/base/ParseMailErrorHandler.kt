/*
 * Forwards a Throwable to the (mail, error) callback with a null mail.
 */
package com.brinenia.tocomail.db.base

internal class ParseMailErrorHandler(
    private val callback: (mail: BaseMail?, error: Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        callback(null, t)
    }
}
