/*
 * Describes a possibly null bitmap by its class name, size and hash code.
 */
package com.brinenia.core.android.extensions

import android.graphics.Bitmap

fun Bitmap?.getInfo() = if (this == null) "Bitmap(null)" else "${this.javaClass.simpleName}($width X $height) hash = ${hashCode()}"
