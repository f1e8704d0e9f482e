/*
 * View helpers for debug descriptions, inflation and visibility. gone reports whether it changed
 * anything, while setGone and setVisible do nothing on a null view.
 */
package com.brinenia.core.android.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

val View?.info: String
    get() {
        if (this == null) return "View(null)"
        // For example, this gives "TextViewlt = (0, 10), wh = (200 X 50)", with nothing between
        // the class name and "lt".
        return "${javaClass.simpleName}lt = ($left, $top), wh = ($width X $height)"
    }

/**
 * With attachToRoot true, LayoutInflater returns this ViewGroup rather than the inflated view; the
 * default false returns the inflated root, laid out with the parent's params.
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resource, this, attachToRoot)
}

/*
 * Set view gone; returns true if its visibility was changed
 */
fun View?.gone(): Boolean {
    if (this == null) {
        return false
    }
    return if (visibility != View.GONE) {
        visibility = View.GONE
        true
    } else {
        false
    }
}
fun View?.setGone(isGone: Boolean) {
    this?.visibility = if (isGone) View.GONE else View.VISIBLE
}

fun View?.setVisible(isVisible: Boolean) {
    this?.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** VISIBLE when true, GONE when false, as [setVisible]. */
@set:JvmName("setVisibleProperty")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
