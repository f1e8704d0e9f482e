/*
 * Looks up colors and drawables by resource id, using Logger's application context when none is
 * given. The Context method is used on API 23+ for colors and API 21+ for drawables, otherwise the
 * older Resources call.
 */
@file:JvmName("ResourceUtilsKt")

package com.brinenia.core.android.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brinenia.core.android.debugtools.isAPI21OrLater
import com.brinenia.core.android.debugtools.isAPI23OrLater
import com.brinenia.core.android.logging.Logger

public fun getColorResId(@ColorRes resId: Int): Int =
    getColorResId(Logger.getApplicationContext(), resId)

public fun getColorResId(context: Context, @ColorRes resId: Int): Int =
    when {
        // Context.getColor exists only from API 23; older devices use the deprecated
        // Resources.getColor.
        isAPI23OrLater() -> context.getColor(resId)
        else -> context.resources.getColor(resId)
    }

public fun getDrawableResId(@DrawableRes resId: Int): Drawable? =
    getDrawableResId(Logger.getApplicationContext(), resId)

public fun getDrawableResId(context: Context, @DrawableRes resId: Int): Drawable? =
    when {
        isAPI21OrLater() -> context.getDrawable(resId)
        else -> context.resources.getDrawable(resId)
    }
