/*
 * Implements DynamicDimensions by forwarding each query to the static helper DinamicDimensions.
 * Fixed sizes come from its constants and display sizes from its getters. Values that need a
 * Context use the application context taken from App. isTablet is computed once, at construction.
 * Every other property is a getter evaluated on each read, and displayAvgWidth and isSw300dp are
 * derived here from other properties. init only passes its arguments through, and this class keeps
 * no state of its own apart from the context.
 */
package com.brinenia.tocomail.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import com.brinenia.core.android.App
import com.brinenia.core.extensions.avg
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import javax.inject.Inject

/**
 * Provides the physical character of the display in a consistent manner
 */
class DynamicDimensionsImpl @Inject constructor(private val app: App) : DynamicDimensions {

    /**
     * Although lazy, this is read during construction by the isTablet initializer below. Property
     * initializers run in declaration order, so moving isTablet above this line would read a
     * delegate that doesn't exist yet.
     */
    private val context: Context by lazyUnsync { app.applicationContext }

    // detect if the device is a tablet or phone
    override val isTablet: Boolean = DinamicDimensions.isTablet(
        context
    )

    override val cardSidePlaceholderWidth: Int
        get() = DinamicDimensions.CARD_SIDE_PLACEHOLDER_WIDTH

    override val threadTotalDefault: Int
        get() = DinamicDimensions.THREAD_TOTAL_DEFAULT

    override val thumbSquareWidth: Int
        get() = DinamicDimensions.SQUARE_THUMB_WIDTH

    override val thumbSquareHeight: Int
        get() = DinamicDimensions.SQUARE_THUMB_HEIGHT

    override val thumbPreviewWidth: Int
        get() = DinamicDimensions.PREVIEW_THUMB_WIDTH

    override val thumbPreviewHeight: Int
        get() = DinamicDimensions.PREVIEW_THUMB_HEIGHT

    override val attachmentStandardWidth: Int
        get() = DinamicDimensions.ATTACHMENT_STANDARD_WIDTH

    override val attachmentStandardHeight: Int
        get() = DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT

    override val maxCharsInPreview: Int
        get() = DinamicDimensions.MAX_CHARS_IN_PREVIEW

    override val displayWidth: Int
        get() = DinamicDimensions.getDisplayWidth()

    override val displayHeight: Int
        get() = DinamicDimensions.getDisplayHeight()

    // return the display WIDTH when the orientation is portrait
    override val displayMinWidth: Int
        get() = DinamicDimensions.getDisplayMinWidth()

    // return the display WIDTH when the orientation is landscape
    override val displayMaxWidth: Int
        get() = DinamicDimensions.getDisplayMaxWidth()

    /**
     * Mean of the portrait and landscape widths, truncated toward zero: a min of 1080 and a max of
     * 2341 give 1710.5, which becomes 1710.
     */
    override val displayAvgWidth: Int
        get() = avg(displayMinWidth, displayMaxWidth).toInt()

    override val currentDisplayDpiWidth: Float
        get() = DinamicDimensions.getCurrentDisplayDpiWidth(context)

    override val currentDisplayDpiHeight: Float
        get() = DinamicDimensions.getCurrentDisplayDpiHeight(context)

    override val density: Float
        get() = DinamicDimensions.getDensity()

    override val thumbCacheLimit: Int
        get() = DinamicDimensions.getThumbCacheLimit()

    // return the default drawer gadgets scale accordingly
    override val drawerScale: Float
        get() = DinamicDimensions.getDrawerScale(context)


    /**
     * Only forwards to the static helper; nothing is stored in this instance.
     */
    override fun init(resources: Resources, margin: Int, icon_width: Int) {
        DinamicDimensions.init(resources, margin, icon_width)
    }

    override val currentDisplayWidth: Int
        get() = DinamicDimensions.getCurrentDisplayWidth(context)

    override val currentDisplayHeight: Int
        get() = DinamicDimensions.getCurrentDisplayHeight(context)

    /**
     * Converts pixels to dp by dividing by density. Int divided by Float gives a Float, so nothing
     * is truncated: 1080 px at density 3.0 is 360 dp (true), and 840 px is 280 dp (false).
     */
    override val isSw300dp: Boolean
        get() = (displayMinWidth / density) >= 300

    override fun isTabletScreen(activity: Activity): Boolean {
        return DinamicDimensions.isTabletScreen(activity)
    }

}
