/*
 * Draws an arrow at each edge of a horizontal scroller while more content lies in that direction.
 * onDrawForeground works out how far the view is scrolled from the start and how far the last
 * child extends past the right edge. drawArrow then sizes the drawable from that distance. The end
 * arrow is a mirrored copy of the start drawable.
 */
package com.brinenia.tocoboxcommon.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

import androidx.core.content.ContextCompat

import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.utils.MirroredDrawable

class HorizontalScrollViewWithBorderIndicators @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attributeSet, defStyleAttr) {

    /**
     * Arrows are half the avatar size; maxFactor is the distance at or beyond which an arrow has
     * full height.
     */
    private val arrowWidth = resources.getDimension(R.dimen.avatar_width).toInt() / 2
    private val arrowHeight = resources.getDimension(R.dimen.avatar_height).toInt() / 2
    private val maxFactor = arrowWidth

    private val arrowLeftDrawable =
        ContextCompat.getDrawable(context, R.drawable.scroll_arrow)
    private val arrowRightDrawable =
        arrowLeftDrawable?.let { MirroredDrawable(it) }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)

        if (canvas == null || arrowLeftDrawable == null || arrowRightDrawable == null) {
            return
        }

        // With no children, getChildAt returns null and no arrows are drawn.
        val lastChild: View = getChildAt(childCount - 1) ?: return

        val leftFactor = scrollX
        // Remaining scroll distance to the last child's right edge; zero or less means the end is
        // reached.
        val rightFactor = lastChild.right - (this.width + scrollX)

        drawArrow(canvas, ArrowType.StartArrow, arrowLeftDrawable, leftFactor)
        drawArrow(canvas, ArrowType.EndArrow, arrowRightDrawable, rightFactor)
    }

    private fun drawArrow(canvas: Canvas, arrowType: ArrowType, dw: Drawable, factor: Int) {
        if (factor <= 0) {
            return
        }

        // The canvas uses scrolled coordinates, so scrollX is added to keep the arrows at the
        // visible edges.
        val left = scrollX + when (arrowType) {
            ArrowType.StartArrow -> 0
            ArrowType.EndArrow -> width - arrowWidth
        }

        val centerY = height / 2
        val top = centerY - arrowHeight / 2

        // the arrow shrinks vertically as the remaining scroll distance gets smaller
        val relativeAlpha = 1f - 1f.coerceAtMost(factor.toFloat() / maxFactor)

        // Example: arrowHeight 40 and maxFactor 30 with factor 15 give 0.5, so heightDelta is 10
        // and the arrow is 20 px tall.
        val heightDelta = (relativeAlpha * (arrowHeight / 2)).toInt()

        dw.setBounds(left, top + heightDelta, left + arrowWidth, top + arrowHeight - heightDelta)
        dw.draw(canvas)
    }

    private enum class ArrowType {
        StartArrow,
        EndArrow
    }
}
