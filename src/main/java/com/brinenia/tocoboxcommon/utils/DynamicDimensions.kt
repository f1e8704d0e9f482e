/*
 * Declares the screen metrics and size limits that an implementation supplies: density, display
 * sizes, preview and thumbnail limits, attachment sizes and tablet flags. init receives resources,
 * a margin and an icon width, and isTabletScreen answers for a given activity.
 */
package com.brinenia.tocoboxcommon.utils

import android.app.Activity
import android.content.res.Resources

interface DynamicDimensions {

    val density: Float
    val displayWidth: Int
    val displayHeight: Int
    val currentDisplayWidth: Int
    val currentDisplayHeight: Int
    val currentDisplayDpiWidth: Float
    val currentDisplayDpiHeight: Float

    val maxCharsInPreview: Int
    val threadTotalDefault: Int
    val thumbCacheLimit: Int
    val drawerScale: Float

    val thumbSquareWidth: Int
    val thumbSquareHeight: Int
    val thumbPreviewWidth: Int
    val thumbPreviewHeight: Int

    val attachmentStandardWidth: Int
    val attachmentStandardHeight: Int

    val displayMinWidth: Int
    val displayMaxWidth: Int
    val displayAvgWidth: Int

    val cardSidePlaceholderWidth: Int

    val isTablet: Boolean
    val isSw300dp: Boolean

    fun init(resources: Resources, margin: Int, icon_width: Int)
    fun isTabletScreen(activity: Activity): Boolean

}
