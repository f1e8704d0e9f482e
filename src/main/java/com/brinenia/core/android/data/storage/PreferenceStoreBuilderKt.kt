@file:JvmName("PreferenceStoreBuilderKt")

package com.brinenia.core.android.data.storage

import android.content.Context

/**
 * [name] is a unique store name. [version] is the store version. Call [PreferenceStoreBuilder.migrate] if you want to change preferences.
 */
fun Context.preferenceStoreBuilder(name: String, version: Int) : PreferenceStoreBuilder {
    // This is the only path to the internal constructor, so an empty name fails here before any
    // SharedPreferences file is opened.
    if (name.isNotEmpty()) {
        return PreferenceStoreBuilder(this, name, version)
    } else throw IllegalStateException("Cannot build a preference store with empty name.")
}
