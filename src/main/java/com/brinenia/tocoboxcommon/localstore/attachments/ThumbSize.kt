/*
 * Thumbnail sizes and their bounding dimensions; each constant has its own thumbnail file per
 * picture.
 */
package com.brinenia.tocoboxcommon.localstore.attachments

import com.brinenia.tocoboxcommon.utils.DinamicDimensions

enum class ThumbSize(val width: Int, val height: Int) {
    SQUARE(DinamicDimensions.SQUARE_THUMB_WIDTH, DinamicDimensions.SQUARE_THUMB_HEIGHT),
    PREVIEW(DinamicDimensions.PREVIEW_THUMB_WIDTH, DinamicDimensions.PREVIEW_THUMB_HEIGHT);

    companion object {
        /**
         * Returns PREVIEW then SQUARE, the reverse of declaration order.
         */
        @JvmStatic
        fun valuesFromBigToSmall(): List<ThumbSize> = listOf(PREVIEW, SQUARE)
    }
}
