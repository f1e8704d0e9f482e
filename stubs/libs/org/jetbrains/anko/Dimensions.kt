// Stand-in for Anko's dip (org.jetbrains.anko:anko-commons, not on Maven Central), written from this app's calls.
@file:JvmName("DimensionsKt")
package org.jetbrains.anko

import android.content.Context

/** dp to pixels for this context's display. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
