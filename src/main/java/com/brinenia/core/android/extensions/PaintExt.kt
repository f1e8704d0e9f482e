/*
 * Finds a text size at which the text fits inside the bounds, then shrinks it by the padding
 * fraction. Returns the text's measured bounds at that final size. The Paint keeps that size and
 * is left with antialiasing off.
 */
package com.brinenia.core.android.extensions

import android.graphics.Paint
import android.graphics.Rect

fun Paint.countAutosizedTextColor(text: String, bounds: Rect, padding: Float): Rect{
    val rect = Rect()

    textSize = 1F
    isAntiAlias = false
    val boundz = Rect(bounds)
    boundz.offsetTo(0, 0)

    val iterBounds: () -> Boolean = {
        boundz.contains(rect)
    }

    // Grows fast, halves back, grows slowly, then shrinks step by step until the text fits
    var state = 0
    // Example: the text is 5 px wide per unit of size and the bounds are 100 wide. Sizes go 1, 8,
    // 64 (too wide), 32, then 16, which fits. Growth then gives 17.6, 19.36 and 21.296, which is
    // too wide. Stepping down gives 20.296, then 19.296, which fits. Padding 0.1 then gives about
    // 17.37.
    for (i in 0..1000){
        getTextBounds(text, 0, text.length, rect)
        rect.offsetTo(0, 0)
        when(state){
            0-> {
                if (iterBounds()) {
                    textSize *= 8
                } else {
                    state++
                }
            }
            1-> {
                if (iterBounds()) {
                    state++
                } else {
                    textSize /= 2
                }
            }
            2 -> {
                if (iterBounds()){
                    textSize *= 1.1f
                } else{
                    state++
                }
            }
            else -> {
                if (iterBounds()) {
                    textSize *= 1-padding
                    break
                } else {
                    textSize -= 1
                }
            }
        }
    }
    getTextBounds(text, 0, text.length, rect)
    return rect
}
