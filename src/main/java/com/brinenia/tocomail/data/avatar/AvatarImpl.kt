/*
 * Keeps one avatar image identified by its web reference and supplies it from three tiers in
 * order: the in-memory bitmap `img`, a PNG file whose name is derived from the reference, and
 * finally a network download through ImageLoader. Every bitmap that is decoded or downloaded is
 * turned into a circle by `staticAvatarPreProcess` before it is stored in `img`. `showAvatar` and
 * `getBitmapAsync` both walk those tiers. A download saves the raw bitmap to disk, then fills
 * `img` and notifies the callbacks held by the superclass.
 */
package com.brinenia.tocomail.data.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.widget.ImageView

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.IGetBitmapCallback
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.StaticDrawables
import com.brinenia.tocoboxcommon.data.model.AvatarDownloader
import com.brinenia.tocoboxcommon.data.model.emptyContact
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import com.brinenia.tocoboxcommon.network.ImageLoader
import com.brinenia.tocoboxcommon.utils.saveBitmapToFile

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * Identity rests only on `webRef`: `equals`, `hashCode` and the on-disk filename are all derived
 * from it.
 */
class AvatarImpl(override val webRef: String) : AvatarDownloader() {
    /**
     * Holds the already circle-cropped bitmap, and null means not loaded. It is set by
     * `loadFromDisk` and by download completion, and cleared by `forceUpdate` or by a failed
     * download.
     */
    private var img: Bitmap? = null

    @Throws(JSONException::class)
    override fun saveToJSONObject(): JSONObject {
        return JSONObject().also {
            it.put("webRef", webRef)
        }
    }

    /**
     * Returns true only when decoding produced a bitmap and the file is still present and
     * non-empty when `isDownloaded` re-checks it.
     */
    private fun loadFromDisk(): Boolean {
        val absolute_filename = absolutePath
        val file = File(absolute_filename)
        Logger.d { "absoluteFilename=$absolute_filename exists=${file.exists()}" }
        if (file.exists() && file.length() > 0L) {
            val temp = BitmapFactory.decodeFile(absolute_filename)
            img = avatarPreProcess(temp)
            // When decoding fails, both `temp` and `img` are null and are therefore equal, so the
            // recycle is skipped. Otherwise the crop returns a new bitmap and the raw decode is
            // released.
            if (img != temp) {
                temp.recycle()
            }
            // Success is re-checked against the file and requires img to be set.
            return img != null && isDownloaded
        }
        return false
    }

    /**
     * Writes only when no file exists yet, so an existing file is never overwritten. Bitmaps with
     * a zero width or height are ignored.
     */
    fun save(bmp: Bitmap?) {
        if (file != null && bmp != null) {
            if (bmp.width > 0 && bmp.height > 0) {
                Logger.i("Saving avatar to $file")
                if (file?.exists() == true) {
                    Logger.i("File exists $file")
                } else {
                    saveBitmapToFile(bmp, file)
                }
            }
        }
    }

    /**
     * Matches any `Avatar` with the same `webRef`, not only instances of this class.
     */
    override fun equals(other: Any?): Boolean = when {
        other == null -> false
        other is Avatar -> other.webRef == webRef
        else -> false
    }

    private val isLoaded: Boolean get() = img != null
    /**
     * Queries the file system on every access. A zero-length file counts as not downloaded.
     */
    private val isDownloaded: Boolean
        get() {
            val absolute_filename = absolutePath
            val exists: Boolean
            val file = File(absolute_filename)
            exists = file.exists() && file.length() > 0
            Logger.v { "isDownloaded($absolute_filename)=$exists" }
            return exists
        }

    override fun startDownload(callback: IGetBitmapCallback?, forceDownload: Boolean) {
        // This decision is taken before `super.startDownload` runs. A network request starts only
        // when the download is forced or `isItNotDownloadingYet()` was true at that moment.
        val startDownload = forceDownload || isItNotDownloadingYet()
        super.startDownload(callback, forceDownload)
        if (startDownload) {
            ImageLoader(object : ImageLoader.OnFinishDownloadListener {
                override fun onFinishDownload(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        Logger.i("Downloading avatar from $webRef - fail")
                        img = null
                    } else {
                        Logger.i("Downloading avatar from $webRef - success")
                        // The uncropped bitmap goes to disk, and the circle crop is applied again
                        // whenever the file is reloaded.
                        save(bitmap)
                        img = avatarPreProcess(bitmap)
                    }
                    // Callbacks receive the cropped bitmap, or null when the download failed.
                    callAllCallbacks(img)
                }
            }).NetworkDownloadExecute(webRef)
        }
    }

    private fun avatarPreProcess(bmp: Bitmap?): Bitmap? = staticAvatarPreProcess(bmp)
    /**
     * Removes both the file and the in-memory copy, so the next `showAvatar` has to download
     * again.
     */
    override fun forceUpdate(): Avatar {
        Logger.i("forceUpdate getAbsolutePath()=$absolutePath")
        File(absolutePath).delete()
        img = null
        return this
    }

    override fun showAvatar(
        imgview: ImageView?,
        clearBeforeDownloading: Boolean,
        avatarType: AvatarType?,
        onFinishDownload: Runnable?
    ): Avatar {
        super.showAvatar(imgview, clearBeforeDownloading, avatarType, onFinishDownload)
        if (imgview == null) {
            return this
        } else if (isLoaded && !DebugUtils.isTestingAvatarDownload()) {
            imgview.setImageBitmap(avatarPostProcess(img))
            onFinishDownload?.run()
        } else {
            Logger.d("Loading from store")
            if (loadFromDisk() && !DebugUtils.isTestingAvatarDownload()) {
                Logger.d("Loading from store - success")
                imgview.setImageBitmap(avatarPostProcess(img))
                onFinishDownload?.run()
            } else {
                Logger.d("Loading from store - fail")
                Logger.d { "Downloading avatar from $webRef" }
                if (clearBeforeDownloading) {
                    // A loading placeholder occupies the view only when the caller asked for it to
                    // be cleared.
                    StaticDrawables.avatarLoading
                        .showAvatar(imgview, clearBeforeDownloading, avatarType)
                }
                getDownloader().startDownload(
                    object : ImageViewUpdaterCallback(imgview) {
                        override fun onBitmapReady(webRef: String?, bmp: Bitmap?) {
                            super.onBitmapReady(webRef, bmp)
                            // `onFinishDownload` runs after the superclass callback has handled
                            // the bitmap.
                            onFinishDownload?.run()
                        }
                    }
                )
            }
        }
        return this
    }


    private val filestoreDir: String
        get() = StoreUtils.getDir(TheApp.getContext(), StoreUtils.SubDirs.avatars.name)

    /**
     * Uses the `String.hashCode` of `webRef`, so a negative hash produces a name such as
     * "-42.png".
     */
    private fun genFilename(): String = webRef.hashCode().toString() + ".png"

    private fun genAbsoluteFilename(filename: String): String {
        return filestoreDir + filename.replace("@", "_")
    }

    private val absolutePath: String
        get() {
            val filename = genFilename()
            return genAbsoluteFilename(filename)
        }

    override val file: File
        get() = File(absolutePath)


    /**
     * Never blocks on the network. It returns the cached or disk bitmap, or a decoded loading
     * placeholder while the download reports to `callback` later. `context` must be non-null only
     * on that download branch.
     */
    override fun getBitmapAsync(
        context: Context?,
        callback: IGetBitmapCallback?
    ): Bitmap? {
        val bitmap: Bitmap?
        when {
            isLoaded -> {
                bitmap = avatarPostProcess(img)
            }
            else -> {
                Logger.i("Loading from store")
                if (loadFromDisk()) {
                    Logger.i("Loading from store - success")
                    bitmap = avatarPostProcess(img)
                } else {
                    Logger.w("Loading from store - fail")
                    Logger.i("Downloading avatar from $webRef")
                    getDownloader().startDownload(callback)
                    bitmap = BitmapFactory.decodeResource(
                        context!!.resources,
                        TheApp.getResourceManager().get_drawable_avatar_loading()
                    )
                }
            }
        }
        return bitmap
    }

    /**
     * Returns its input unchanged.
     */
    private fun avatarPostProcess(bmp: Bitmap?): Bitmap? = bmp

    companion object {
        /**
         * With a zero border the destination rectangle starts at the origin, so for diameter 100
         * it is (0, 0, 100, 100).
         */
        private const val BORDER = 0.0f

        @JvmStatic
        fun create(webRef: String?): Avatar {
            return if (webRef == null) {
                emptyContact.avatar
            } else {
                AvatarImpl(webRef = webRef)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun loadFromJSONObject(json: JSONObject?, login: Login?): Avatar {
            // `getString` throws `JSONException` when "webRef" is absent. A null `json` passes a
            // null `webRef` on to the store factory.
            val webRef = json?.getString("webRef")
            Logger.v {"loadFromJSONObject webRef=$webRef"}
            return TheApp.getInstance().storeFactory.createAvatar(webRef, login)
        }

        fun staticAvatarPreProcess(bmp: Bitmap?): Bitmap? {
            return bmp?.let {
                // The diameter is the shorter side. A 200x100 image gives a 100x100 output into
                // which the whole image is scaled, so the longer side is squeezed rather than
                // trimmed.
                val d = Math.min(it.width, it.height)
                getCroppedBitmap(
                    bmp = it,
                    diameter = d
                )
            }
        }

        @JvmStatic
        fun getCroppedBitmap(bmp: Bitmap, diameter: Int): Bitmap {
            val output = Bitmap.createBitmap(
                /* width = */   diameter,
                /* height = */ diameter,
                /* config = */ Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)
            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }

            // The canvas starts fully transparent, which leaves the corners outside the circle
            // transparent.
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.parseColor("#BAB399")
            canvas.drawCircle(
                diameter.toFloat() / 2,
                diameter.toFloat() / 2,
                1f * diameter.toFloat() / 2,
                paint
            )
            // With SRC_IN the bitmap is drawn only where the circle put opaque pixels, so the
            // circle's colour serves purely as a mask and never shows.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(
                /* bitmap = */   bmp,
                /* src = */      Rect(0, 0, bmp.width, bmp.height),
                /* dst = */      Rect(
                    /* left = */
                    (BORDER * diameter).toInt(), /* top = */
                    (BORDER * diameter).toInt(), /* right = */
                    (1f * diameter).toInt(), /* bottom = */
                    (1f * diameter).toInt()
                ),
                /* paint = */ paint
            )
            return output
        }
    }

    /**
     * Uses the same `webRef`-based key as `equals`, so equal avatars hash alike.
     */
    override fun hashCode(): Int {
        return webRef.hashCode()
    }
}
