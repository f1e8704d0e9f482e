/*
 * Labels a possibly null Drawable with its class name and intrinsic size, or Drawable(null).
 */
package com.brinenia.core.android.extensions

import android.graphics.drawable.Drawable

val Drawable?.info: String
    get() = if (this == null) {
        "Drawable(null)"
    } else {
        "${this.javaClass.simpleName}($intrinsicWidth X $intrinsicHeight)"
    }
