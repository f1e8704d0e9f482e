/*
 * Builds, caches and publishes one attachment preview image per message. loadPreview first checks
 * the in-memory map. For a message with attachments it then launches an IO coroutine that tries,
 * in order, the message's valid attachments, the disk cache, and finally a full parse through the
 * view model. Every outcome goes through postData, which updates the map and then posts the
 * message id. Observers of the pipeline should read the fresh value from getPreviews.
 */
package com.brinenia.tocomail.ui.attachments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.brinenia.core.android.App
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.tocoboxcommon.data.cache.DiskCache
import com.brinenia.tocoboxcommon.data.cache.Key
import com.brinenia.tocoboxcommon.data.mapper.AttachmentEntityMapper
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AttachmentsPreview
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.ThumbSize
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.utils.ImageUtils
import com.brinenia.tocomail.db.base.BaseMail
import com.brinenia.tocomail.db.base.BaseMessagingViewModel
import com.brinenia.tocomail.db.base.isParsed

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttachmentPreviewRepositoryImpl @Inject constructor(
    private val app: App,
    private val attachmentEntityMapper: AttachmentEntityMapper
) : AttachmentPreviewRepository {

    /**
     * Carries only the id of the changed message. postValue delivers only the latest value if
     * several posts arrive before the main thread runs, so observers must not count on seeing
     * every id.
     */
    private val _pipeline = MutableLiveData<MsgId>()
    /**
     * A concurrent map is used because coroutines on Dispatchers.IO write it while callers may
     * read it through getPreviews.
     */
    private val _previews = ConcurrentHashMap<MsgId, AttachmentsPreview>()

    private val previewDiskCache = DiskCache("AttachmentsPreview", app.applicationContext, StoreUtils.SubDirs.attach_preview, 5L * 1024 * 1024)

    override fun getPipeline(): LiveData<MsgId> = _pipeline

    override fun getPreviews(): Map<MsgId, AttachmentsPreview> = _previews

    /**
     * The reader lambda rebuilds the preview from the stored data and takes the message id back
     * from key.orig. The result is then cast to a nullable AttachmentsPreview.
     */
    private suspend fun loadFromDiskCache(key: Key): AttachmentsPreview? {
        return previewDiskCache.loadFromCache(key) {
            AttachmentsPreview.readFrom(attachmentEntityMapper, MsgId(key.orig), it)
        } as AttachmentsPreview?
    }

    private suspend fun saveToDiskCache(info: AttachmentsPreview) {
        previewDiskCache.saveToCache(info)
    }

    private fun isOnDiskCache(msgId: MsgId): Boolean {
        return previewDiskCache.isCached(AttachmentsPreview.CacheKey(msgId))
    }

    /**
     * A null preview removes any stale entry, so readers find nothing rather than an old image.
     * The map is written before the id is posted, so an observer reacting to the id sees the new
     * value.
     */
    private fun postData(msgId: MsgId, info: AttachmentsPreview?) {
        if (info != null) {
            _previews[msgId] = info
        } else {
            _previews.remove(msgId)
        }
        _pipeline.postValue(msgId)
    }

    override fun loadPreview(
        context: LifecycleOwner,
        viewModel: BaseMessagingViewModel,
        attachmentsRepository: AttachmentsRepository,
        msg: BaseMail
    ) {
        val msgId = msg.messageId
        // An in-memory hit only reposts the id and does no new work.
        val prevView = _previews[msgId]
        if (prevView != null) {
            postData(msgId, prevView)
        } else if (!msg.hasAttaches) {
            // Messages without attachments post null, which clears any entry kept for that id.
            postData(msgId, null)
        } else {
            // The work runs in the owner's lifecycleScope, so it is cancelled if the owner is
            // destroyed, and nothing is posted in that case.
            context.lifecycleScope.launch(Dispatchers.IO + DefaultExceptionHandler()) {
                val localAttaches = msg.attachments.filter { it.isValid() }
                if (localAttaches.isNotEmpty()) {
                    // the message already has valid attachments
                    val attPreview = createAttachmentsPreview("Local", localAttaches, msgId)
                    saveToDiskCache(attPreview)
                    postData(msgId, attPreview)
                    return@launch
                }
                // The isCached check avoids a load attempt when nothing is stored. A null from the
                // load falls through to parsing.
                var attPreview = if (isOnDiskCache(msgId)) {
                    loadFromDiskCache(AttachmentsPreview.CacheKey(msgId))
                } else {
                    null
                }
                if (attPreview != null) {
                    postData(msgId, attPreview)
                    return@launch
                }

                // A result that is not parsed counts as a failure and posts null.
                val fullMsg = viewModel.coParseMail(msg).takeIf { it.isParsed() }
                if (fullMsg == null) {
                    postData(msgId, null)
                    return@launch
                }

                attachmentsRepository.addAttachments(fullMsg.attachments)

                // This uses every attachment of the parsed mail, not only those passing isValid.
                attPreview = createAttachmentsPreview("Loaded", fullMsg.attachments, msgId)
                saveToDiskCache(attPreview)
                postData(msgId, attPreview)
            }
        }
    }

    private suspend fun createAttachmentsPreview(
        tag: String,
        attaches: List<Attachment>,
        msgId: MsgId
    ): AttachmentsPreview {
        // Non-media attachments are skipped and at most three are kept. For example, with
        // [picture, pdf, video, picture, picture] the first three media items are kept. Thumbnails
        // that come back null are dropped, so fewer than three may remain.
        val previews = attaches
            .filter { it is PictureAttach || it is VideoAttach }
            .let { it.subList(0, min(it.size, ATTACH_COUNT_LIMIT)) }
            .map {
                if (it is PictureAttach) {
                    it.bitmapThumbnail(ThumbSize.PREVIEW)
                } else if (it is VideoAttach) {
                    it.preview(app.applicationContext, ThumbSize.PREVIEW)
                } else {
                    null
                }
            }
            .filterNotNull()

        // isMore compares the total attachment count, non-media included, with the limit. So four
        // attachments holding only two pictures still set it to true.
        return if (previews.size >= 2) {
            AttachmentsPreview(
                tag,
                msgId,
                attaches,
                ImageUtils.createMosaic(previews, ThumbSize.PREVIEW.width, ThumbSize.PREVIEW.height),
                isMore = attaches.size > ATTACH_COUNT_LIMIT
            )
        } else {
            // With zero or one thumbnail, bmp is that thumbnail or null, and isMore is always
            // false.
            AttachmentsPreview(
                tag,
                msgId,
                attaches,
                bmp = previews.firstOrNull(),
                isMore = false
            )
        }
    }

    companion object {
        /**
         * Cap on how many media thumbnails go into a mosaic.
         */
        private const val ATTACH_COUNT_LIMIT = 3
    }

}
