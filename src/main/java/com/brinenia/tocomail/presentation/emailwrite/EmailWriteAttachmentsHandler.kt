/*
 * Runs the attachment workflow for the email compose screen. A pop-up menu on the owner's add
 * button starts one of five flows: audio recording, video capture, camera photo, file picker or
 * drawing. Each flow runs in the owner's lifecycle scope and ends by storing an Attachment in
 * AttachmentsRepository under the owner's message id, then reporting it through owner callbacks.
 * Tapping an existing attachment view opens a menu for its type, offering view, edit, play or
 * delete. Shared share intents take the same path through handleAnyIntent. The progress indicator
 * is shown and hidden on the main thread around the background work.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.github.florent37.inlineactivityresult.kotlin.coroutines.startForResult
import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.fields.sharingMsgId
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.extensions.getInfo
import com.brinenia.core.android.extensions.info
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.audio.AudioRecorderActivity
import com.brinenia.tocoboxcommon.data.attachments.decodeExternalUri
import com.brinenia.tocoboxcommon.data.attachments.handleNotImageAttach
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.InfoCollector
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.FreeAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.ThumbSize
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenuFactory
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.ImageUtils
import com.brinenia.tocomail.data.local.db.DatabaseProvider
import com.brinenia.tocomail.db.TocomailDatabase
import com.brinenia.tocomail.drawer.DrawerActivity
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.pendingdata.IntentTest
import com.brinenia.tocomail.localstore2.pendingdata.ShareWithData
import com.brinenia.tocomail.presentation.emailwrite.macmenu.EmailWriteMacMenu
import com.brinenia.tocomail.ui.AttachmentView
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.uiuser.preview.PictureActivity
import com.brinenia.tocomailmain.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip
import java.io.File
import java.util.Objects

/**
 * Keeps almost no state of its own: context, views, scope and sizes are read from owner and
 * dynamicDimensions on each access. The only fields it holds are the menu builder, the active
 * recorder and the optional attachments container.
 */
class EmailWriteAttachmentsHandler constructor(
        internal val owner: AttachmentsOwner,
                          private val dynamicDimensions: DynamicDimensions,
        private val databaseProvider: DatabaseProvider,
        internal val attachmentsRepository: AttachmentsRepository,
        private val authManager: AuthManager,
        private val soundManager: SoundManager
) {
    /**
     * Re-read from owner on every access, so this becomes null once the owner has no activity.
     * contentResolver follows it to null.
     */
    internal val context: BrineniaCommonActivity? get() = owner.fragmentActivity
    private val contentResolver: ContentResolver? get() = context?.contentResolver
    private val resources: Resources? get() = context?.resources

    private val rootView: View get() = owner.rootView

    internal val lifecycleScope: LifecycleCoroutineScope get() = owner.lifecycleOwner.lifecycleScope
    private val userLogin: Login get() = authManager.authInfo!!.login
    internal val db: TocomailDatabase
        get() {
            // Chooses the parent or child database from authType on every access. It throws
            // NullPointerException if authInfo, authType or userId is null, so it must only be
            // read while a user is signed in.
            return if (authManager.authInfo!!.authType!!.isParent) databaseProvider.initWithParentAndGet(authManager.authInfo!!.userId!!)
            else databaseProvider.initWithChildAndGet(authManager.authInfo!!.userId!!)
        }
    private val currentDisplayWidth: Int get() = dynamicDimensions.currentDisplayWidth
    private val currentDisplayHeight: Int get() = dynamicDimensions.currentDisplayHeight
    internal val attachmentStandardWidth: Int get() = dynamicDimensions.attachmentStandardWidth
    internal val attachmentStandardHeight: Int get() = dynamicDimensions.attachmentStandardHeight
    /**
     * Re-queries the repository on each read. Code that reads it twice, such as the count log and
     * then the loop in showAttachments, runs two queries.
     */
    internal val attachments get() = attachmentsRepository.findAttachmentsByMessageId(owner.getMsgId())

    /**
     * Built once at construction, so the owner must already have a non-null AppCompatActivity.
     * Otherwise the cast throws before the handler exists.
     */
    private val macMenuBuilder = EmailWriteMacMenu(
            context = context as AppCompatActivity,
            lifecycleOwner = owner.lifecycleOwner,
            dynamicDimensions = dynamicDimensions,
            soundManager = soundManager)
    /**
     * Non-null only while a recording overlay is open. The finish listener in captureAudioRecord
     * clears it, and onSaveInstanceState and onConfigurationChanged act on it.
     */
    private var audioRecorderActivity: AudioRecorderActivity? = null
    /**
     * Set from outside. While it is null, showAttachments hands rendering to owner.showAttachments
     * instead of building views here.
     */
    var attachmentsContainer: AttachmentsContainer? = null

    init {
        // Passing null selects the add-attachment menu listener rather than a per-attachment menu.
        if (isActive) owner.addAttachmentButton?.setOnClickListener(getAttachmentClickListenerFor(null))
    }

    /**
     * Only stops an ongoing recording so it does not outlive the saved state; nothing is written
     * to the bundle.
     */
    fun onSaveInstanceState(savedInstanceState: Bundle) {
        audioRecorderActivity?.stop()
    }

    /**
     * Installed on every coroutine launched here. Any uncaught failure hides the progress
     * indicator first, so a failed capture does not leave it spinning, and then reports the error.
     */
    internal fun exceptionHandler(tag: String? = null) = DefaultExceptionHandler(tag) {
        owner.hideAttachmentProgress()
        Logger.notifyError(it)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // Lets an open recorder overlay re-layout for the new screen size or orientation.
        audioRecorderActivity?.updateViewLayout()
    }

    /**
     * Maps the attachment's runtime type to its menu. Null gives the add menu; PictureAttach,
     * AudioAttach, VideoAttach and FreeAttach get their own menus. Any other subclass yields null,
     * which leaves its view without a click action.
     */
    fun getAttachmentClickListenerFor(attachment: Attachment?): View.OnClickListener? {
        if (attachment == null) return View.OnClickListener {
                createAddAttachmentMacMenu()?.ShowOrHide()

        }
        return when(attachment) {
            is PictureAttach -> View.OnClickListener { view ->
                Logger.d("attachment select: $attachment")
                createDrawMenu(view, attachment).ShowOrHide()
            }
            is AudioAttach -> View.OnClickListener { view ->
                Logger.d("attachment select: $attachment")
                createAudioMenu(view, attachment).ShowOrHide()
            }
            is VideoAttach -> View.OnClickListener { view ->
                Logger.d("attachment select: $attachment")
                createVideoMenu(view, attachment).ShowOrHide()
            }
            is FreeAttach -> View.OnClickListener { view ->
                Logger.d("attachment select: $attachment")
                createFreeMenu(view, attachment).ShowOrHide()
            }
            else -> null
        }
    }

    /**
     * Returns null without showing anything when the owner has no add button.
     */
    private fun createAddAttachmentMacMenu(): MacMenu? {
        val addAttachmentButton = owner.addAttachmentButton
        if (addAttachmentButton == null) {
            Logger.log(Log.WARN, "Null value!!!")
            return null
        }
        // Only the audio action uses the click coordinates, so the recorder overlay opens at the
        // tapped point. The other actions ignore all three arguments.
        return macMenuBuilder.createAddMenu(
                rootView,
                addAttachmentButton,
                { _, clickX, clickY -> captureAudioRecord(clickX, clickY) },
                { _, _, _ -> captureVideoRecord() },
                { _, _, _ -> capturePictureFromCamera() },
                { _, _, _ -> pickFileFromGallery() },
                { _, _, _ -> captureDrawer() })
    }


    /**
     * Must run in a coroutine; UI work is moved to Main here. When a container exists, it is
     * cleared and refilled with one square thumbnail view per stored attachment. Views that
     * makeAttachmentView returns as null are skipped.
     */
    private suspend fun showAttachments() {
        if (!isActive) return
        withContext(Dispatchers.Main) {
            if (attachmentsContainer == null) {
                owner.showAttachments(attachments)
            } else {
                attachmentsContainer?.removeAllViews()
                Logger.d("attachments count: " + attachments.size)
                for (attachment in attachments) {
                    Logger.d("show attachment: $attachment")
                    val view: View? = attachment.makeAttachmentView(context, ThumbSize.SQUARE, AttachmentView.Factory())
                    view?.setOnClickListener(getAttachmentClickListenerFor(attachment))
                    if(view != null) {
                        val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT)
                        // Converts 4 dp to pixels. If context is null it falls back to a raw 4
                        // pixels.
                        layoutParams.marginEnd = context?.dip(4) ?: 4
                        attachmentsContainer?.let { container ->
                            if (container.viewGroup != null) TransitionManager.beginDelayedTransition(container.viewGroup!!)
                            container.addView(view, layoutParams)
                            if (container.viewGroup != null) TransitionManager.endTransitions(container.viewGroup)
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter is used only for logging. The views always reflect the repository's current
     * list for the owner's message id, which the private overload reads again.
     */
    fun showAttachments(attachments: List<Attachment>?) {
        lifecycleScope.launch(Dispatchers.IO + exceptionHandler()) {
            Logger.d("attachments count: " + attachments?.size)
            showAttachments()
        }
    }

    /**
     * Builds the picture menu with three items: delete, edit in the drawer, and full-screen view.
     */
    private fun createDrawMenu(clickedView: View, attachment: Attachment) = createMenu(rootView, clickedView).apply {
        addItem(
                context,
                R.drawable.menu_delete,
                R.string.btnDelete,
                MacMenu.OnClickListener { _, _, _ -> removeAttachment(clickedView, attachment) })
        addItem(
                context,
                R.drawable.menu_drawer,
                R.string.menu_edit,
                MacMenu.OnClickListener { _, _, _ -> captureDrawer(attachment) })
        addItem(
                context,
                R.drawable.menu_view,
                R.string.menu_view,
                MacMenu.OnClickListener { _, _, _ ->
                    val absolutePath = attachment.absolutePath
                    // a missing path is reported as a non-fatal error
                    try {
                        // Throws only when the path is null. The catch logs a warning and rethrows
                        // only when the debug crash flag is on; otherwise the let below skips
                        // opening the viewer.
                        Objects.requireNonNull(absolutePath)
                    } catch (e: NullPointerException) {
                        Logger.w(null, e)
                        if (DebugUtils.isCrashByNotFatalExceptions()) {
                            Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                            throw e
                        }
                    }
                    absolutePath?.let { PictureActivity.show(context, it) }
                })
    }

    /**
     * Deletion order is: repository record, then the thumbnail view, then the owner's
     * notification. The confirmation prompt inserts the attachment type's enum name in lower case.
     */
    private fun removeAttachment(clickedView: View, attachment: Attachment) {
        val attType = attachment.type.name.lowercase()
        val removeAttachmentConfirmed = {
            attachmentsRepository.deleteAttachment(attachment)
            attachmentsContainer?.removeView(clickedView)
            owner.onAttachmentRemoved()
        }
        // When the owner asks for confirmation, the deletion runs only on "Delete". "Cancel" has
        // no callback, so nothing changes.
        if (owner.isAskingForDelete()) PopupMessage.showWaitMessageYesNo(
                context, "Your $attType will be deleted!", "Delete", "Cancel",
                { removeAttachmentConfirmed() }, null)
        else {
            removeAttachmentConfirmed()
        }
    }

    /**
     * Builds the audio menu: play in the attachment's player, or delete through the same
     * confirmation path as the other types.
     */
    internal fun createAudioMenu(clickedView: View, attachment: Attachment) = createMenu(rootView, clickedView).apply {
        addItem(
                context,
                R.drawable.radial_menu_play,
                R.string.menu_play,
                MacMenu.OnClickListener { _, _, _ ->
                    attachment.launchPlayer(
                            context,
                            null
                    )
                })
        addItem(
                context,
                R.drawable.menu_delete,
                R.string.btnDelete,
                MacMenu.OnClickListener { _, _, _ -> removeAttachment(clickedView, attachment) })
    }

    /**
     * Same layout as the audio menu, with a video play icon.
     */
    internal fun createVideoMenu(clickedView: View, attachment: Attachment) = createMenu(rootView, clickedView).apply {
        addItem(
                context,
                R.drawable.video_attachment_play,
                R.string.menu_play,
                MacMenu.OnClickListener { _, _, _ ->
                    attachment.launchPlayer(
                            context,
                            null
                    )
                })
        addItem(
                context,
                R.drawable.menu_delete,
                R.string.btnDelete,
                MacMenu.OnClickListener { _, _, _ -> removeAttachment(clickedView, attachment) })
    }

    /**
     * For generic files, the view action also goes through launchPlayer.
     */
    private fun createFreeMenu(clickedView: View, attachment: Attachment) = createMenu(rootView, clickedView).apply {
        addItem(
                context,
                R.drawable.menu_view,
                R.string.menu_view,
                MacMenu.OnClickListener { _, _, _ -> attachment.launchPlayer(context, null) })
        addItem(
                context,
                R.drawable.menu_delete,
                R.string.btnDelete,
                MacMenu.OnClickListener { _, _, _ -> removeAttachment(clickedView, attachment) })
    }

    /**
     * Anchors the menu at the centre of the tapped view in rootView coordinates. For example, a
     * view at (100, 40) measuring 80 by 60 gives (140, 70). The whole display is passed as the
     * allowed bounds.
     */
    private fun createMenu(rootView: View, clickedView: View): MacMenu {
        val centralXY = IntArray(2)
        BrineniaCommonActivity.getLocationInParent(clickedView, rootView, centralXY)
        val clickedX = centralXY[0] + clickedView.width /2
        val clickedY = centralXY[1] + clickedView.height /2
        //Display width, height.
        val displayWidth = currentDisplayWidth
        val displayHeight = currentDisplayHeight
        return MacMenuFactory.create(context, owner.lifecycleOwner, clickedView,
                clickedX, clickedY, Rect(0, 0, displayWidth, displayHeight), 9,
                soundManager)
    }

    /**
     * Handles control flow for getting ShareWithData Bundle from intent and processing it
     * @param intent - new intent from activity
     */
    fun handleAnyIntent(intent: Intent?, result: (ShareWithData) -> Unit) {
        // The callback runs inside this Default-dispatcher coroutine, not on the main thread. It
        // is skipped when no data could be built.
        lifecycleScope.launch(Dispatchers.Default + DefaultExceptionHandler()) {
            handleAnyIntent(intent)?.let { result(it) }
        }
    }

    /**
     * Handles control flow for getting ShareWithData Bundle from intent and processing it
     * @param intent - new intent from activity
     */
    internal suspend fun handleAnyIntent(intent: Intent?): ShareWithData? {
        // Returns null for a null intent or when the owner has no content resolver. IntentTest may
        // supply a replacement intent; if it returns null, the given intent is used.
        if (intent == null) return null
        var processedIntent = IntentTest.getTestIntent(intent)
        if (processedIntent == null) processedIntent = intent
        val data = ShareWithData.createFromBundle(contentResolver ?: return null, processedIntent)
        if (data == null) return null

        // Fills each item's attachment field in place. Items with an image MIME type are decoded
        // and scaled as pictures, other types go to handleNotImageAttach, and items without a URI
        // get null.
        data.items.forEach { item ->
            Logger.d("handleAnyIntent uriMime = " + item.uriMime.mapToString())
            item.attachment = if (item.attachmentUri != null) {
                val uri = item.attachmentUri!!
                val mimeType = item.mimeType
                val msgId = owner.getMsgId()
                Logger.subLog("handleUri(uri = $uri, mimeType = $mimeType, msgId = $msgId)")
                Logger.i(2)
                val startTime = System.currentTimeMillis()
                val attachment: Attachment? =
                        if (PictureAttach.isMyContentType(mimeType?.mime))
                            // Only the attachment is used here; the thumbnail half of the pair is
                            // dropped.
                            handleGalleryPictureAttachment(uri, mimeType).first
                        else
                            handleNotImageAttach(owner.fragmentActivity, uri, mimeType, msgId)
                Logger.d("handleUri()[time:" + (System.currentTimeMillis() - startTime) + "] ==> " + attachment)
                attachment
            } else null
        }
        return data
    }

    /**
     * On IO, decodes the URI within the standard attachment size, scales it to fit, and stores it
     * as a picture named from the source. Returns the attachment with its square thumbnail, or
     * (null, null) when decoding fails. The attachment can also be null if no filename was found.
     */
    private suspend fun handleGalleryPictureAttachment(uri: Uri, mimeType: MimeType?): Pair<Attachment?, Bitmap?> {
        Logger.d("handleGalleryPictureAttachment uri = $uri")
        return withContext(Dispatchers.IO) {
            val bitmapFromFile = decodeExternalUri(
                    owner.fragmentActivity,
                    attachmentStandardWidth,
                    attachmentStandardHeight,
                    uri,
            )
            Logger.d("bitmapFromFile = ${bitmapFromFile.getInfo()}")
            if (bitmapFromFile != null) {
                // scale
                val bitmapScaled = ImageUtils.scaleBitmapToFit(
                        bitmapFromFile,
                        attachmentStandardWidth,
                        attachmentStandardHeight
                )
                Logger.d("bitmapScaled = ${bitmapScaled.getInfo()}")
                // Recycles the decoded bitmap only when scaling produced a different object.
                // Recycling the same object would destroy the bitmap about to be saved.
                if (bitmapScaled != bitmapFromFile) bitmapFromFile.recycle()
                val infoCollector = InfoCollector.create(owner.fragmentActivity, uri = uri, mimeType = mimeType)
                val attach = createPictureAttach(bitmapScaled, infoCollector.filename)
                Logger.d("Attachment created")
                // a missing attachment is reported as a non-fatal error
                try {
                    Objects.requireNonNull(attach)
                } catch (e: NullPointerException) {
                    Logger.w(null, e)
                    if (DebugUtils.isCrashByNotFatalExceptions()) {
                        Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                        throw e
                    }
                }
                // Marks shared images as stamps. captureDrawer later passes this flag to
                // DrawerActivity when the picture is edited.
                attach?.isEditAsStamp = true
                attach?.forceUpdateThumb()
                Pair(attach, attach?.bitmapThumbnail(ThumbSize.SQUARE))
            } else {
                Pair(null, null)
            }
        }
    }

    /**
     * Asks the system for any openable document and feeds the result through the same
     * handleAnyIntent path as shared content. Items that got no attachment are dropped, and a
     * cancelled pick reports nothing.
     */
    internal fun pickFileFromGallery() {
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                    .setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            val activityResult = owner.fragmentActivity?.startForResult(intent)
            if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                val data = handleAnyIntent(activityResult.data)
                owner.onAttachmentsReceived(data?.items?.mapNotNull { it.attachment } ?: emptyList())
            }
        }
    }

    /**
     * The same IntentFactory instance must be kept: outputFile is read from it after the camera
     * returns. A null intent or a null context ends the flow silently.
     */
    internal fun capturePictureFromCamera() {
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler()) {
            val intentFactory = IntentFactory.create()
            val intent = intentFactory.createCameraCaptureIntent(context ?: return@launch, owner.getMsgId()) ?: return@launch
            val activityResult = owner.fragmentActivity?.startForResult(intent)
            if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                val photoFile = intentFactory.outputFile
                handleCameraPicture(photoFile)
            }
        }
    }

    /**
     * Runs on the calling thread, not in a coroutine. The audio record is created and reported
     * before recording starts; if recording does not succeed, the listener deletes it and reports
     * the removal. Nothing happens when addAudioAttach returns null.
     */
    private fun captureAudioRecord(clickX: Int, clickY: Int) {
        attachmentsRepository.addAudioAttach(owner.getMsgId())?.let { attachment ->
            owner.onAttachmentsReceived(listOfNotNull(attachment))
            audioRecorderActivity = AudioRecorderActivity.ShowAndRecord(
                    owner.fragmentActivity,
                    soundManager,
                    attachment,
                    clickX, clickY,
                    AudioRecorderActivity.OnRecordingFinishedListener { success: Boolean ->
                        owner.hideAttachmentProgress()
                        if (!success) {
                            attachmentsRepository.deleteAttachment(attachment)
                            owner.onAttachmentRemoved()
                        }
                        audioRecorderActivity = null
                    })
        }
    }

    /**
     * Cancelling, or losing the activity, still calls onAttachmentRemoved even though nothing was
     * added. A stored video is reported as received; a failed save is reported as removed.
     */
    internal fun captureVideoRecord() {
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler()) {
            val intentFactory = IntentFactory.create()
            val intent = intentFactory.createVideoRecordIntent(context ?: return@launch)
            val activityResult = owner.fragmentActivity?.startForResult(intent)
            if (activityResult == null || activityResult.resultCode != Activity.RESULT_OK) {
                owner.onAttachmentRemoved()
                return@launch
            }
            val attachment = handleVideoCapture(activityResult.data)
            if (attachment != null) owner.onAttachmentsReceived(listOfNotNull(attachment))
            else owner.onAttachmentRemoved()
        }
    }

    /**
     * A PictureAttach opens its own file for editing. Null, or any other type, starts a new
     * drawing with no file and stamp mode off.
     */
    private fun captureDrawer(attachment: Attachment? = null) {
        lifecycleScope.launch(Dispatchers.Default + exceptionHandler()) {
            val pictureAttach = (attachment as? PictureAttach)
            val intent = DrawerActivity.getStartIntent(owner.fragmentActivity, pictureAttach?.file, pictureAttach?.isEditAsStamp
                    ?: false) ?: return@launch
            val activityResult = owner.fragmentActivity?.startForResult(intent)
            if (activityResult == null || activityResult.resultCode != Activity.RESULT_OK) {
                owner.onAttachmentRemoved()
                return@launch
            }
            // After a new drawing, the most recent picture in the repository is the one handled.
            val result = handleDrawer(pictureAttach ?: attachmentsRepository.getLastPicture())
            if (result != null) owner.onAttachmentsReceived(listOfNotNull(result))
            else owner.onAttachmentRemoved()
        }
    }

    /**
     * Returns before showing progress when there is no output file. Otherwise it decodes on IO,
     * stores the picture, reports it, refreshes the views and hides progress. The reported list is
     * empty if decoding or storing failed.
     */
    private suspend fun handleCameraPicture(photoFile: File?) {
        photoFile ?: return
        Logger.d()
        withContext(Dispatchers.Main) {
            owner.showAttachmentProgress()
        }
        var attachment: PictureAttach? = null
        withContext(Dispatchers.IO) {
            val uri = Uri.fromFile(photoFile)
            val bitmap = decodeExternalUri(owner.fragmentActivity, attachmentStandardWidth, attachmentStandardHeight, uri)
            if (bitmap != null) {
                attachment = createPictureAttach(bitmap, InfoCollector.create(owner.fragmentActivity, uri = uri, mimeType = null).filename)
            }
        }
        owner.onAttachmentsReceived(listOfNotNull(attachment))
        showAttachments()
        withContext(Dispatchers.Main) {
            owner.hideAttachmentProgress()
        }
    }

    /**
     * Only regenerates the thumbnail on IO between showing and hiding progress. It returns the
     * same attachment, and null passes straight through.
     */
    private suspend fun handleDrawer(attachment: PictureAttach?): Attachment? {
        withContext(Dispatchers.Main) {
            owner.showAttachmentProgress()
        }
        withContext(Dispatchers.IO) {
            attachment?.forceUpdateThumb()
        }
        withContext(Dispatchers.Main) {
            owner.hideAttachmentProgress()
        }
        return attachment
    }

    /**
     * A null result intent returns null before any progress is shown. The record is created first
     * and then filled from the result via the content resolver. If the copy does not report true,
     * the record is deleted and null is returned.
     */
    private suspend fun handleVideoCapture(data: Intent?): Attachment? {
        if (data == null) return null
        withContext(Dispatchers.Main) {
            owner.showAttachmentProgress()
        }
        val videoAttach = createVideoAttach()
        // a missing attachment is reported as a non-fatal error
        try {
            Objects.requireNonNull(videoAttach)
        } catch (e: NullPointerException) {
            Logger.w(null, e)
            if (DebugUtils.isCrashByNotFatalExceptions()) {
                Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
                throw e
            }
        }
        // Counts as success only when the save explicitly returns true. A null attachment or a
        // null or false result counts as failure.
        val success = videoAttach?.saveVideoFileOnActivityResult(contentResolver, data) == true
        if (!success && videoAttach != null) attachmentsRepository.deleteAttachment(videoAttach)
        withContext(Dispatchers.Main) {
            owner.hideAttachmentProgress()
        }
        return if (success) videoAttach else null
    }

    /**
     * Returns null without storing anything when no filename is available. Unlike the audio and
     * video creators, this passes sharingMsgId to owner.getMsgId.
     */
    internal fun createPictureAttach(bmp: Bitmap, filename: Filename?): PictureAttach? {
        filename ?: return null
        return attachmentsRepository.addPicture(bmp, filename, owner.getMsgId(sharingMsgId))
    }

    private fun createVideoAttach(): VideoAttach? {
        return attachmentsRepository.addVideoAttach(owner.getMsgId())
    }

    private val isActive: Boolean get() { return true }
}
