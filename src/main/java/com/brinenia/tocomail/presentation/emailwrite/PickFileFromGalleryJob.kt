/*
 * Launches a gallery file-pick intent from the owner's activity and suspends until it returns. It
 * then shows the attachment progress on the main thread, converts the returned data into shared
 * content through the handler, and applies that content on the main thread.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.app.Activity.RESULT_OK
import com.github.florent37.inlineactivityresult.kotlin.coroutines.startForResult
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PickFileFromGalleryJob(private val handler: EmailWriteAttachmentsHandler) {
    suspend fun run() {
        val activity = handler.owner.fragmentActivity
        val result = activity?.let {
            // The elvis return exits the whole job when no pick intent can be created.
            activity.startForResult(IntentFactory.create().createPickFileFromGalleryIntent(it) ?: return)
        }
        Logger.i("pickFileFromGallery result = " + result.mapToString())
        // A missing activity or any non-OK result ends the job before progress is shown.
        if (result == null || result.resultCode != RESULT_OK) return

        withContext(Dispatchers.Main) {
            ShowAttachmentProgressJob(handler).run()
        }
        val intentData: Ref.ObjectRef<ShareWithData?> = Ref.ObjectRef()
        // This runs on the caller's dispatcher, not the main one.
        intentData.element = handler.handleAnyIntent(result.data)

        withContext(Dispatchers.Main) {
            UpdateMessageBodyJob(handler, intentData).run()
        }
    }
}
