/*
 * Boolean visibility setters for any Visibler, matching the View versions; JvmName fixes the Java
 * class name as VisiblerKt.
 */
@file:JvmName("VisiblerKt")

package com.brinenia.core.android.extensions

import android.view.View

fun Visibler.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun Visibler.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
