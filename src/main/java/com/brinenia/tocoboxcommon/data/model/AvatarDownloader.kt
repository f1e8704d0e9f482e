/*
 * Coordinates avatar loads across instances through companion maps keyed by web reference.
 * startDownload queues callbacks for a reference, and getDownloader lets the first instance
 * registered for that reference own the load. callAllCallbacks hands the bitmap to each queued
 * callback, then clears both entries. showAvatar records which reference each ImageView last asked
 * for, so a late result only reaches a view still linked to that reference.
 */
package com.brinenia.tocoboxcommon.data.model

import android.graphics.Bitmap
import android.widget.ImageView
import com.brinenia.core.android.data.fields.Avatar
import com.brinenia.core.android.data.fields.AvatarType
import com.brinenia.core.android.data.fields.IGetBitmapCallback
import com.brinenia.tocoboxcommon.R
import java.lang.ref.WeakReference

abstract class AvatarDownloader : Avatar {
    open class ImageViewUpdaterCallback(imageView: ImageView) : IGetBitmapCallback {
        /**
         * The reference is weak, so a pending load does not keep the view alive; once the view is
         * collected, the callback does nothing.
         */
        private val weakImageView: WeakReference<ImageView> = WeakReference(imageView)

        override fun onBitmapReady(webRef: String?, bmp: Bitmap?) {
            val imgview = weakImageView.get()
            if (imgview != null) {
                // Skips the update when the view has since been linked to another reference, so an
                // older result cannot overwrite a newer avatar.
                if (sWhoIsWho[ImageViewKey(imgview)] == WebRefKey(webRef)) {
                    if (bmp != null) {
                        imgview.setImageBitmap(bmp)
                    } else {
                        // A null bitmap shows the empty placeholder instead of leaving the old
                        // image.
                        imgview.setImageResource(R.drawable.avatar_m_empty)
                    }
                }
            }
        }
    }

    companion object {
        private val sQueueForUpdate = mutableMapOf<WebRefKey, MutableList<IGetBitmapCallback>>()
        private val sLoadingAvatars = mutableMapOf<WebRefKey, AvatarDownloader>()
        private val sWhoIsWho = mutableMapOf<ImageViewKey, WebRefKey>()
    }

    private fun getWebRefKey(): WebRefKey {
        return WebRefKey(webRef)
    }

    protected fun isItNotDownloadingYet(): Boolean {
        // True when no callback queue exists for this reference; startDownload creates the queue
        // and callAllCallbacks removes it.
        return sQueueForUpdate[getWebRefKey()] == null
    }

    protected fun callAllCallbacks(bmp: Bitmap?) {
        sQueueForUpdate[getWebRefKey()]?.forEach {
            it.onBitmapReady(webRef, bmp)
        }
        // Removing both entries lets the next startDownload for the same reference begin a fresh
        // load.
        sQueueForUpdate.remove(getWebRefKey())
        sLoadingAvatars.remove(getWebRefKey())
    }

    protected fun getDownloader(): AvatarDownloader {
        // Returns the instance already registered for this reference, or registers this one and
        // returns it.
        return sLoadingAvatars.getOrPut(getWebRefKey()) { this }
    }

    /*
    * It will be useful, for cases then current imageview will hold not current avatar
    **/
    private fun linkImageViewToWebRef(imgview: ImageView) {
        sWhoIsWho[ImageViewKey(imgview)] = WebRefKey(webRef)
    }

    override fun showAvatar(
        imgview: ImageView?,
        clearBeforeDownloading: Boolean,
        avatarType: AvatarType?,
        onFinishDownload: Runnable?
    ): Avatar {
        if (imgview == null) {
            return this
        }

        if (avatarType != null) {
            // Stores the ordinal, not the enum, under the avatar type tag.
            imgview.setTag(R.id.TAG_AVATAR_TYPE, avatarType.ordinal)
        }

        linkImageViewToWebRef(imgview)

        return this
    }

    open fun startDownload(callback: IGetBitmapCallback?, forceDownload: Boolean = false) {
        callback?.let {
            sQueueForUpdate.getOrPut(getWebRefKey()) { mutableListOf() }.add(callback)
        }
    }
}
