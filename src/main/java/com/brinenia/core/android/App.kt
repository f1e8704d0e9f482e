/*
 * Exposes an Android application Context through an interface rather than a concrete class.
 */
package com.brinenia.core.android

import android.content.Context

interface App {

    val applicationContext: Context
}
