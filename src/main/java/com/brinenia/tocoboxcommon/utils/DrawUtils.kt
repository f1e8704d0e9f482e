/*
 * Positions text on a Canvas by its measured glyph bounds rather than its baseline, and tests
 * whether a color is bright.
 */
package com.brinenia.tocoboxcommon.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.graphics.withTranslation

import com.brinenia.core.android.extensions.countAutosizedTextColor

import kotlin.math.sqrt

object DrawUtils {

    /**
     * Each text call overwrites this before reading it.
     */
    private val textBounds = Rect()

    fun drawTextCentredY(
        canvas: Canvas,
        text: String,
        cx: Float,
        cy: Float,
        paint: Paint
    ) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Shifting the baseline by the bounds' vertical center puts the glyphs' visual middle on
        // cy; x is used as given.
        canvas.drawText(text, cx, cy - textBounds.exactCenterY(), paint)
    }

    fun drawTextToLeftCentredY(
        canvas: Canvas,
        text: String,
        cx: Float,
        cy: Float,
        paint: Paint
    ) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // The text ends at cx because its right bound is subtracted.
        canvas.drawText(text, cx - textBounds.right, cy - textBounds.exactCenterY(), paint)
    }

    fun drawTextCentredXY(
        canvas: Canvas,
        text: String,
        cx: Float,
        cy: Float,
        paint: Paint
    ) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint)
    }

    fun drawTextCentredAutosized(
        canvas: Canvas,
        text: String, bounds: Rect,
        paint: Paint,
        sizeToWidth: Float = 0.3f
    ) {
        paint.isAntiAlias = false
        // Anti-aliasing is off only during this call and is left on afterward, whatever it was
        // before.
        val textColor = paint.countAutosizedTextColor(text, bounds, sizeToWidth)
        paint.isAntiAlias = true
        // The returned rectangle is centered in bounds by translating the canvas and then drawing
        // at its origin.
        val dx = (bounds.centerX() - textColor.centerX()).toFloat()
        val dy = (bounds.centerY() - textColor.centerY()).toFloat()
        canvas.withTranslation(dx, dy) {
            canvas.drawText(text, 0f, 0f, paint)
        }
    }

    fun isBrightColor(color: Int): Boolean {
        val rgb = doubleArrayOf(Color.red(color).toDouble(), Color.green(color).toDouble(), Color.blue(color).toDouble())
        // Weighted brightness: white gives 255 (bright), pure green about 212 (bright) and pure
        // red about 125 (not bright).
        val y = sqrt(rgb[0] * rgb[0] * 0.241 + rgb[1] * rgb[1] * 0.691 + rgb[2] * rgb[2] * 0.068).toInt()
        return y >= 200
    }
}
