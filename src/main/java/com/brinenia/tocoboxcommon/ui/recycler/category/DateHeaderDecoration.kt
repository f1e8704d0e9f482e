/*
 * Draws section headers on a RecyclerView with one header view that is inflated lazily, measured
 * once and redrawn for every header. getItemOffsets reserves the header's height above each item
 * that the HeaderCallback marks as a header. onDrawOver then paints the cached view into those
 * gaps. It also paints the header once, pinned at the top, with the title of the first child whose
 * holder is an ItemViewHolder. Subclasses supply the header layout and its title TextView, and
 * item holders must extend ItemViewHolder so their headerTitle can be read.
 */
package com.brinenia.tocoboxcommon.ui.recycler.category

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.withTranslation
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

abstract class DateHeaderDecoration(
        private val headerCallback: HeaderCallback,
        private val itemVerticalMargin: Int
) : RecyclerView.ItemDecoration() {

    //should be cached and drawn separately
    private var headerVH: HeaderViewHolder? = null

    abstract class ItemViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Title drawn in this item's header; only subclasses can set it, and it stays empty until
         * they do.
         */
        var headerTitle = ""
            protected set
    }

    interface HeaderCallback {
        /**
         * Decides, per child view and adapter position, whether a header slot goes above it; both
         * getItemOffsets and the in-list header pass ask it.
         */
        fun isHeader(view: View, position: Int) : Boolean
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val offset = if (headerCallback.isHeader(view, position)) {
            // The first call here inflates and lays out the header, so the gap equals its measured
            // height; other items get no top offset.
            getHeaderViewHolder(parent as ViewGroup).itemView.height
        } else {
            0
        }
        outRect.top = offset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent as ViewGroup
        for (child in parent.children) {
            // drawTopHeaderIfExists returns null for children whose holder isn't an
            // ItemViewHolder, so the loop skips them and stops after drawing the pinned header
            // once.
            if (child.drawTopHeaderIfExists(parent, c) != null) break
        }
        // Runs after the pinned header, so in-list headers are painted over it.
        parent.children.forEachIndexed { index, child ->
            child.drawListHeaderIfExists(parent, c, index)
        }
    }

    private fun View.drawListHeaderIfExists(parent: RecyclerView, c: Canvas, index: Int) {
        val itemVH = getItemViewHolder(parent, this) ?: return
        val viewHolder = itemVH.adapterPosition
        // Index 0 is skipped here, so the first child does not get a second header on top of the
        // pinned one.
        if (headerCallback.isHeader(this, viewHolder) && index != 0) {
            getHeaderViewHolder(parent).drawListHeader(c, itemVH, itemVerticalMargin)
        }
    }

    private fun View.drawTopHeaderIfExists(parent: RecyclerView, c: Canvas): Boolean? {
        val itemVH = getItemViewHolder(parent, this) ?: return null
        getHeaderViewHolder(parent).drawTopHeader(c, itemVH)
        return true
    }

    protected abstract fun inflateHeaderView(parent: ViewGroup): View

    protected abstract fun getHeaderTitleTextView(header: View): TextView

    /**
     * The parent should already have its size, because the header is measured against it only
     * once, at creation.
     */
    private fun getHeaderViewHolder(parent: ViewGroup) =
            headerVH ?: run {
                val view = inflateHeaderView(parent)
                HeaderViewHolder(parent, view, getHeaderTitleTextView(view))
            }.also { headerVH = it }

    private fun getItemViewHolder(recyclerView: RecyclerView, view: View): ItemViewHolder? {
        val holder = recyclerView.getChildViewHolder(view)
        return holder as? ItemViewHolder
    }

    private class HeaderViewHolder(
            parent: ViewGroup,
            header: View,
            private val headerTextView: TextView
    ) : RecyclerView.ViewHolder(header) {
        init {
            fixLayoutSize(header, parent)
        }

        fun drawTopHeader(canvas: Canvas, itemVH: ItemViewHolder) {
            headerTextView.text = itemVH.headerTitle
            itemView.draw(canvas)
        }

        fun drawListHeader(canvas: Canvas, itemVH: ItemViewHolder, itemVerticalMargin: Int) {
            // Places the header in the offset reserved above the item: item top 300, header height
            // 48 and margin 8 give topY 244.
            val topY = itemVH.itemView.top - itemView.height - itemVerticalMargin
            canvas.withTranslation(0f, topY.toFloat()) {
                headerTextView.text = itemVH.headerTitle
                itemView.draw(canvas)
            }
        }

        /**
         * Width is forced to the parent's width, and height follows the header's layout params, so
         * the view must have layout params. The view is laid out at 0,0, which is why
         * drawTopHeader draws it at the canvas origin.
         */
        private fun fixLayoutSize(view: View, parent: ViewGroup) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)

            val heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                    0, view.layoutParams.height
            )
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }
}
