/*
 * Provides a table from API level to release version name, used to label AndroidInfo.androidApi,
 * and checks that compare the running API level with platform version codes.
 */
@file:JvmName("AndroidInfoKt")

package com.brinenia.core.android.debugtools

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES

/**
 * Keys cover levels 1 to 30 only, so a lookup for any other level returns null.
 */
val androidNames = mapOf(
    1 to "1.0", 2 to "1.1",
    3 to "1.5", 4 to "1.6",
    5 to "2.0",  6 to "2.0.1",
    7 to "2.1.x", 8 to "2.2.x",
    9 to "2.3.2", 10 to "2.3.3",
    11 to "3.0.x", 12 to "3.1.x",
    13 to "3.2", 14 to "4.0.2",
    15 to "4.0.3", 16 to "4.1",
    17 to "4.2", 18 to "4.3", 19 to "4.4",
    20 to "4.4W", 21 to "5.0", 22 to "5.1",
    23 to "6.0", 24 to "7.0", 25 to "7.1",
    26 to "8.0", 27 to "8.1", 28 to "9", 29 to "10", 30 to "11"
)

/**
 * Same check as isAPI23OrLater.
 */
fun isM_API23OrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.M
fun isAPI21OrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP
fun isAPI23OrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.M
fun isHoneycomb11OrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB
fun isJellyBeanOrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN
/**
 * Compares with HONEYCOMB_MR1 (API 12), one level above isHoneycomb11OrLater.
 */
fun isHoneycombOrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.HONEYCOMB_MR1
fun isGingerbreadOrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD
fun isKitkatOrLater(): Boolean = VERSION.SDK_INT >= VERSION_CODES.KITKAT
fun isIceCreamSandwichOrLater_14(): Boolean = VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH
