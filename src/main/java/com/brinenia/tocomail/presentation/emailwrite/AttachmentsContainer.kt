package com.brinenia.tocomail.presentation.emailwrite

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Container operations on the attachments layout, performed through this
 * [AttachmentsContainer] interface.
 */
interface AttachmentsContainer {
    fun addView(child: View, layoutParams: LinearLayout.LayoutParams)
    val childCount: Int
    /**
     * Exposes the underlying group for work the methods here do not cover.
     */
    val viewGroup: ViewGroup
    fun removeAllViews()
    fun removeView(deleted: View)
    fun removeViewAt(index: Int)
}
