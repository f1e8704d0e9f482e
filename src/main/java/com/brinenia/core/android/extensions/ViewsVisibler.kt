/*
 * Sets one visibility on every given view. Reading reports the first view's value, or GONE when no
 * views were given.
 */
package com.brinenia.core.android.extensions

import android.view.View

class ViewsVisibler(vararg views: View) : Visibler {
    private val _views = views.toList()
    override var visibility : Int
        get() = _views.firstOrNull()?.visibility ?: View.GONE
        set(value) = _views.forEach { it.visibility = value }
}
