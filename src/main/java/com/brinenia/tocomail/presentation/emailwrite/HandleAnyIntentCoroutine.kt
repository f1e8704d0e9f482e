/*
 * Runs the handler's intent parsing in a suspend call and then passes the result, which may be
 * null, to the callback on the main dispatcher.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.content.Intent

import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HandleAnyIntentCoroutine(
    private val handler: EmailWriteAttachmentsHandler,
    private val intent: Intent,
    private val result: (ShareWithData?) -> Unit
) {

    suspend fun execute() {
        // This runs on the caller's dispatcher, so a coroutine started off the main thread keeps
        // the parsing off the UI thread.
        val intentData = handler.handleAnyIntent(intent)
        Logger.i("intentData = ${intentData.mapToString()}")

        // note: return to UI thread to change UI
        withContext(Dispatchers.Main) {
            result(intentData)
        }
    }
}
