/*
 * Moves a message to trash by removing it on the server unless its folder is local, then deleting
 * its local rows, calling back on the main thread, and finally rethrowing any server error.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.db.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChildViewModel.moveMailToTrashTask(messageId: MsgId, onComplete: () -> Unit) {
    val folder: String? =
        db.mailDao().getById(messageId.value)
            ?.mail?.folder ?: db.childThreadDao().getMessageById(messageId.value)?.folder
    // Holding the server error until the end means a network failure still clears the database and
    // completes the UI.
    val deleteWebEx: Throwable? = runCatching {
        if (!Folder.isLocal(folder)) {
            messagesRepository.removeMessage(messageId)
        }
    }.exceptionOrNull()
    deleteMailAndThreadFromDb(messageId)
    withContext(Dispatchers.Main) { onComplete() }
    if (deleteWebEx != null) throw deleteWebEx
    Logger.d("remove message completed")
}
