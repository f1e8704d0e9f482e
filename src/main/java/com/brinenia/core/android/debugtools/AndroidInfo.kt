/*
 * Wraps an optional Context to report device, OS and app version details and display metrics.
 * Package info and display metrics are looked up once, lazily, on first use; the other properties
 * are getters that recompute on each read. With a null context or a failed lookup, metric values
 * fall back to 1 and version values to null.
 */
package com.brinenia.core.android.debugtools

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION
import android.util.DisplayMetrics

import com.brinenia.core.android.logging.Logger

class AndroidInfo(val context: Context?) {

    val metrics: DisplayMetrics? by lazy { context?.resources?.displayMetrics }
    private val packageInfo: PackageInfo? by lazy {
        try {
            context?.run { packageManager?.getPackageInfo(packageName, 0) }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package is logged and cached as null, not retried.
            Logger.w(e)
            null
        }
    }

    /**
     * For example, SDK_INT 29 gives "10(29)", while a level absent from androidNames gives
     * "null(31)".
     */
    val androidApi: String get() = VERSION.SDK_INT .let { "${androidNames[it]}($it)" }
    val appVersionName get() = packageInfo?.versionName

    val appVersionCode get() = packageInfo?.versionCode

    @Suppress("DEPRECATION")
    val appVersion: String get() = "${appVersionName}(${appVersionCode})"

    val deviceName: String get() = "${Build.MANUFACTURER} - ${Build.MODEL}"
    val density: Float get() = metrics?.density ?: 1f
    val scaledDensity: Float get() = metrics?.scaledDensity ?: 1f
    val densityDpi: Int get() = metrics?.densityDpi ?: 1
    val widthPixels: Int get() = metrics?.widthPixels ?: 1
    val heightPixels: Int get() = metrics?.heightPixels ?: 1
    val xdpi: Float get() = metrics?.xdpi ?: 1f
    val ydpi: Float get() = metrics?.ydpi ?: 1f
    /**
     * For example, 1080 px at density 2.625 is about 411.4 dp.
     */
    val currentDisplayDpiWidth get() = widthPixels / density
    val currentDisplayDpiHeight get() = heightPixels / density
}
