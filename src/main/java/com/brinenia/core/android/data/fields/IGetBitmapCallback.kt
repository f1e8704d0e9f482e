/*
 * Receives a loaded Bitmap, possibly null, with its web reference.
 */
package com.brinenia.core.android.data.fields

import android.graphics.Bitmap

interface IGetBitmapCallback {
    fun onBitmapReady(webRef: String?, bmp: Bitmap?)
}
