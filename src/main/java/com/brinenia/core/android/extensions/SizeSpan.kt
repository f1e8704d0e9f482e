/*
 * Turns a Size into an AbsoluteSizeSpan whose pixel size comes from dimension resources loaded by
 * init, and gives a fixed scale factor for each Size.
 */
package com.brinenia.core.android.extensions

import android.content.Context
import android.text.ParcelableSpan
import android.text.style.AbsoluteSizeSpan
import com.brinenia.core.android.R

/**
 * Uses default text-size-standards
 * from resources (tiny, medium, huge)
 */
data class SizeSpan(val size: Size): Span() {
    companion object {
        internal var sizeSmall: Int? = null
        internal var sizeBig: Int? = null
        internal var sizeNormal: Int? = null

        /**
         * Must run before span is read, because span dereferences these fields with !! and throws
         * on null; getDimension yields pixels, truncated toward zero here.
         */
        fun init(context: Context){
            sizeSmall = context.resources.getDimension(R.dimen.textsize_tiny).toInt()
            sizeNormal = context.resources.getDimension(R.dimen.textsize_medium).toInt()
            sizeBig = context.resources.getDimension(R.dimen.textsize_huge).toInt()
        }

        @JvmField
        val SMALL = SizeSpan(Size.SMALL)
        @JvmField
        val NORMAL = SizeSpan(Size.NORMAL)
        @JvmField
        val BIG = SizeSpan(Size.BIG)
    }

    override val span: ParcelableSpan get() {
        return when(size) {
            Size.SMALL -> AbsoluteSizeSpan(sizeSmall!!)
            Size.NORMAL -> AbsoluteSizeSpan(sizeNormal!!)
            Size.BIG -> AbsoluteSizeSpan(sizeBig!!)
        }
    }

    /**
     * Ratios relative to NORMAL that do not depend on the loaded resources.
     */
    fun getProportion(): Float {
        return when(size){
            Size.SMALL -> 0.5F
            Size.NORMAL -> 1F
            Size.BIG -> 2F
        }
    }
}
