package com.brinenia.tocoboxcommon.data.attachments.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.utils.createImageFile
import java.io.File

/**
 * Intents for the camera, the video recorder, the gallery and outside viewers. Files are handed
 * out through the app's FileProvider.
 */
class IntentFactoryImpl : IntentFactory {

    override var outputFile: File? = null
        private set

    override fun createVideoRecordIntent(context: Context): Intent = VideoAttach.getVideoCaptureIntent()

    /**
     * The photo goes to a new picture file of the message (or of a new bucket); [outputFile] names it.
     */
    override fun createCameraCaptureIntent(context: Context, msgId: MsgId?): Intent {
        val file = createImageFile(msgId)
        outputFile = file
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, IntentFactory.createExternalUri(context, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    override fun createPickFileFromGalleryIntent(context: Context, mimeType: MimeType): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(mimeType.mime)
            .addCategory(Intent.CATEGORY_OPENABLE)

    override fun createOutgoingViewIntent(context: Context, file: File): Intent =
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(IntentFactory.createExternalUri(context, file), InfoCollector.create(context, file).mime ?: MimeType.anyFile.mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    override fun addDebugData(tryUris: List<Uri>, tryMimes: List<String>): IntentFactory {
        Logger.d("view intent candidates: uris=$tryUris mimes=$tryMimes")
        return this
    }
}
