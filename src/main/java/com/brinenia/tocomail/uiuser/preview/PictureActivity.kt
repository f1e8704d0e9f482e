/*
 * Shows a full-screen picture decoded from a file path passed in the launching intent, and lets
 * the user go back, save it or share it. The path is read once and decoded once into a shared
 * deferred bitmap, which both save and share await. Save and share each play a sound, ask for the
 * disk-write permission and, only when it is granted, write the bitmap under one name fixed for
 * this activity instance. Share then wraps the written file in a content URI for sending. The
 * share button is shown only when an installed activity from the checked package handles an image
 * send intent.
 */
package com.brinenia.tocomail.uiuser.preview

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.brinenia.core.android.coroutines.handlers.DefaultExceptionHandler
import com.brinenia.core.android.extensions.setVisible
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.data.permissions.Permission
import com.brinenia.tocoboxcommon.data.permissions.PermissionCallback
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.utils.FontManager
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomailmain.R

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.jetbrains.anko.intentFor

class PictureActivity : BrineniaActivity() {

    companion object {
        private const val EXTRA_FILE_NAME = "imgFilename"

        @JvmStatic
        fun show(context: Context?, filename: String) {
            context?.run {
                startActivity(intentFor<PictureActivity>(
                    EXTRA_FILE_NAME to filename
                ))
            }
        }
    }


    /**
     * Fails fast when the extra is absent, but since it is first read inside the decode coroutine,
     * the exception comes out of the await, not directly from onCreate.
     */
    private val imgFile by lazyUnsync {
        intent.getStringExtra(EXTRA_FILE_NAME)
            ?: throw IllegalStateException("file name extra must be set")
    }

    /**
     * Computed once, so saving and then sharing on the same screen writes under the same filename
     * both times.
     */
    private val filenameForSave by lazy { PictureAttach.composeFilename() }

    private val login by lazyUnsync { intent.getStringExtra(EXTRA_FILE_NAME) }

    @Inject
    lateinit var soundManager: SoundManager

    /**
     * The first access starts the decode, and later awaits share the one Deferred, so the file is
     * decoded at most once per activity.
     */
    private val bitmap by lazyUnsync {
        lifecycleScope.async {
            BitmapFactory.decodeFile(imgFile)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)

        // Touching bitmap here starts decoding as soon as the screen is created, and save and
        // share reuse the result.
        lifecycleScope.launch(DefaultExceptionHandler()) {
            findViewById<ImageView>(R.id.img).setImageBitmap(bitmap.await())
        }

        FontManager.fontToAllTextView(findViewById<View>(R.id.rootview))

        setupShareUi()

        findViewById<View>(R.id.btnBack).setOnClickListener { onBack() }
        findViewById<View>(R.id.btnSave).setOnClickListener { onSave() }
    }

    private fun onBack() {
        soundManager.playSound()

        finish()
    }

    private fun onShare() {
        soundManager.playSound()

        // A refused permission does nothing, because the callback acts only on true.
        requestPermissionsIfNeed(
                Permission.WRITE_DISK,
                object : PermissionCallback {
                    override fun onFinish(granted: Boolean) {
                        if (granted) {
                            lifecycleScope.launch(DefaultExceptionHandler()) {
                                // The saved file is exposed through this authority, which must
                                // match the provider the app declares, and the read-grant flag
                                // below lets the receiving app open it.
                                val uri: Uri = FileProvider.getUriForFile(
                                    this@PictureActivity,
                                    "com.brinenia.tocomail.fileprovider",
                                    StoreUtils.savePhotoToPictures(bitmap.await(), filenameForSave)
                                )

                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "image/*"
                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // Availability is checked again at click time because setupShareUi
                                // checked it only once, at creation; if it no longer holds, the
                                // file has still been saved but no send is started.
                                if (facebookIsAvailableForIntent(intent)) startActivity(intent)
                            }
                        }
                    }
                }
        )
    }

    private fun onSave() {
        soundManager.playSound()

        requestPermissionsIfNeed(
                Permission.WRITE_DISK,
                object : PermissionCallback {
                    override fun onFinish(granted: Boolean) {
                        if (granted) {
                            lifecycleScope.launch(DefaultExceptionHandler()) {
                                // The save finishes before the confirmation message is shown.
                                StoreUtils.savePhotoToPictures(bitmap.await(), filenameForSave)
                                PopupMessage.showMessage(this@PictureActivity, R.string.msg_image_saved)
                            }

                        }
                    }
                }
        )
    }


    private fun setupShareUi() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"

        findViewById<View>(R.id.btnShare).run {
            setVisible(facebookIsAvailableForIntent(intent))

            setOnClickListener { onShare() }
        }
    }


    /**
     * Scans every activity that resolves the intent (query flags 0) and returns true on the first
     * whose package name begins with the given prefix, ignoring case; an empty result gives false.
     */
    private fun facebookIsAvailableForIntent(intent: Intent): Boolean {
        val manager = packageManager
        val infos = manager.queryIntentActivities(intent, 0)

        for (info in infos) {
            if (info.activityInfo.packageName
                                  .startsWith("com.facebook.katana", ignoreCase = true)) {
                return true
            }
        }
        return false
    }


}
