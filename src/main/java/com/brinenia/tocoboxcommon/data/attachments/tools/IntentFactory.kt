/*
 * Declares builders for intents that record video, capture a photo, pick a gallery file and view
 * an outgoing file, together with a factory and a File-to-content-URI helper.
 */
package com.brinenia.tocoboxcommon.data.attachments.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.brinenia.core.android.data.fields.MsgId
import java.io.File

interface IntentFactory {

    fun createVideoRecordIntent(context: Context): Intent

    fun createCameraCaptureIntent(context: Context, msgId: MsgId? = null): Intent

    fun createPickFileFromGalleryIntent(context: Context, mimeType: MimeType = MimeType.anyFile): Intent

    fun createOutgoingViewIntent(context: Context, file: File): Intent

    fun addDebugData(tryUris: List<Uri>, tryMimes: List<String>): IntentFactory

    val outputFile: File?

    companion object {

        @JvmStatic
        fun create(): IntentFactory = IntentFactoryImpl()

        // FileProvider.getUriForFile needs a provider with this authority declared in the
        // manifest, and it throws when the file lies outside the provider's configured paths.
        internal fun createExternalUri(context: Context, file: File): Uri =
                FileProvider.getUriForFile(context, "com.brinenia.tocomail.fileprovider", file)
    }
}
