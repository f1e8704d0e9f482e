/*
 * Wraps a Drawable and draws it flipped left-to-right inside the same bounds, forwarding alpha,
 * color filter and opacity to it.
 */
package com.brinenia.tocoboxcommon.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class MirroredDrawable(val drawable: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) {
        canvas.save()
        // Pivoting at the bounds' center keeps the flip in place: with bounds 0..100, x = 10 lands
        // at 90.
        canvas.scale(-1f, 1f, bounds.left + bounds.width() / 2f, bounds.top + bounds.height() / 2f)
        drawable.bounds = bounds
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return drawable.opacity
    }
}
