/*
 * Passes the mail held in the shared ref, read when run is called, to the callback with a null
 * error.
 */
package com.brinenia.tocomail.db.base

import kotlin.jvm.internal.Ref

internal class ParseMailDelivery(
    private val callback: (mail: BaseMail?, error: Throwable?) -> Unit,
    private val result: Ref.ObjectRef<BaseMail>
) {
    fun run() {
        callback(result.element, null)
    }
}
