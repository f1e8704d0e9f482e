/*
 * Map key for an ImageView, built from the view's hash code.
 */
package com.brinenia.tocoboxcommon.data.model

import android.widget.ImageView

class ImageViewKey(imageView: ImageView) : KeyHash(imageView.hashCode()) {
}
