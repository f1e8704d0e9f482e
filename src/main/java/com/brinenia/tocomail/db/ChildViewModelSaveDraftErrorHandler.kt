/*
 * Builds a draft-save error handler that reports a null id. Code 413 gets the attachment-too-large
 * default message, and any other or null code gets server error.
 */
package com.brinenia.tocomail.db

import com.brinenia.core.android.extensions.setDefaultMessage
import com.brinenia.tocomail.localstore.CallbackDraftSaved
import com.brinenia.tocomailmain.R

internal fun saveDraftErrorHandler(callback: CallbackDraftSaved): (Throwable, Int?) -> Unit =
    { throwable: Throwable, code: Int? ->
        callback.onDraftSaved(
            null,
            throwable.setDefaultMessage(if (code == 413) R.string.attachment_is_too_large else R.string.server_error)
        )
        Unit
    }
