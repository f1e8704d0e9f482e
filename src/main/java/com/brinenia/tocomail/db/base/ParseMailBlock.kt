/*
 * Parses one mail through the view model's suspending coParseMail, then hands the parsed result to
 * the callback on the main dispatcher.
 */
package com.brinenia.tocomail.db.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal class ParseMailBlock(
        private val model: BaseViewModel,
        private val mail: BaseMail,
        private val callback: CoroutineScope.(BaseMail) -> Unit
) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke() {
        val parsedMail = model.coParseMail(mail)
        // The callback runs only after parsing finishes, with the Main-dispatcher coroutine scope
        // as its receiver.
        withContext(Dispatchers.Main) {
            callback(parsedMail)
        }
    }
}
