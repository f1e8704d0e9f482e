/*
 * Shows a drawable resource instead of a download: there is no file or web reference, and no
 * bitmap or JSON form. showAvatar sets the drawable directly and runs the finish callback at once.
 */
package com.brinenia.tocoboxcommon.data.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.IGetBitmapCallback
import org.json.JSONObject
import java.io.File

class AvatarDrawable(context: Context, drawableRes: Int): AvatarDownloader() {
    override val file: File? = null
    override val webRef: String? = null
    private val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    override fun getBitmapAsync(context: Context?, callback: IGetBitmapCallback?): Bitmap? {
        return null
    }

    override fun showAvatar(
        imgview: ImageView?,
        clearBeforeDownloading: Boolean,
        avatarType: AvatarType?,
        onFinishDownload: Runnable?
    ): Avatar {
        // The super call still links the view to the key for the null reference, so a pending
        // callback for an earlier avatar no longer matches this view.
        super.showAvatar(imgview, clearBeforeDownloading, avatarType, onFinishDownload)
        if (imgview == null) return this

        imgview.setImageDrawable(drawable)

        onFinishDownload?.run()

        return this
    }

    override fun forceUpdate(): Avatar {
        return this
    }

    override fun saveToJSONObject(): JSONObject? {
        return null
    }
}
