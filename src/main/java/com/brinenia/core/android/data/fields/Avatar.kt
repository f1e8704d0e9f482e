/*
 * Defines an avatar with a web reference and a file that can return a Bitmap directly or through a
 * callback, be shown in an ImageView and be saved as JSON.
 */
package com.brinenia.core.android.data.fields

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import java.io.File
import org.json.JSONException
import org.json.JSONObject

interface Avatar {
    val webRef: String?
    val file: File?
    fun getBitmapAsync(context: Context?, callback: IGetBitmapCallback?): Bitmap?
    fun showAvatar(imgview: ImageView, clearBeforeDownloading: Boolean): Avatar = showAvatar(imgview, clearBeforeDownloading, null, null)
    fun showAvatar(imgview: ImageView, clearBeforeDownloading: Boolean, avatarType: AvatarType? = null): Avatar = showAvatar(imgview, clearBeforeDownloading, avatarType, null)
    /**
     * The shorter overloads forward here and pass null for the options they leave out; each
     * returns an Avatar, so calls can be chained.
     */
    fun showAvatar(imgview: ImageView?, clearBeforeDownloading: Boolean, avatarType: AvatarType? = null, onFinishDownload: Runnable? = null): Avatar
    fun forceUpdate(): Avatar
    @Throws(JSONException::class)
    open fun saveToJSONObject(): JSONObject?
}
