/*
 * Holds three shared Avatar objects that init must fill before any of them is read, since reading
 * a lateinit property earlier throws. The empty and multi avatars wrap drawable resources through
 * AvatarDrawable. The loading avatar is an inline object with no file, web reference, bitmap or
 * JSON form that only sets a fixed image on the given view.
 */
package com.brinenia.tocoboxcommon.data

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.IGetBitmapCallback
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.data.model.AvatarDrawable

import java.io.File

import org.json.JSONObject

object StaticDrawables {
    @JvmStatic
    lateinit var avatarEmpty: Avatar
        /**
         * Setters are private, so only init can assign these properties.
         */
        private set
    @JvmStatic
    lateinit var avatarMulty: Avatar
        private set
    @JvmStatic
    lateinit var avatarLoading: Avatar
        private set

    @JvmStatic
    fun init(context: Context) {
        avatarEmpty = AvatarDrawable(context, R.drawable.avatar_m_empty)
        avatarMulty = AvatarDrawable(context, R.drawable.avatar_multi)
        // Placeholder avatar shown while the real one is not available yet
        avatarLoading = object : Avatar {
            override val file: File? = null
            override val webRef: String? = null
            override fun getBitmapAsync(context: Context?, callback: IGetBitmapCallback?): Bitmap? = null
            override fun showAvatar(imgview: ImageView?, clearBeforeDownloading: Boolean, avatarType: AvatarType?, onFinishDownload: Runnable?) = apply {
                // In avatar-download testing mode a distinct loading image is shown; otherwise the
                // view gets the same image as the empty avatar.
                if (DebugUtils.isTestingAvatarDownload()) {
                    imgview?.setImageResource(R.drawable.avatar_m_loading_bw)
                } else {
                    imgview?.setImageResource(R.drawable.avatar_m_empty)
                }
            }

            // There is nothing to refresh, so the object returns itself.
            override fun forceUpdate() = this

            override fun saveToJSONObject(): JSONObject? = null
        }
    }
}
