/*
 * Opens a private SharedPreferences file and runs a caller-supplied migration when its stored
 * version differs from the expected one. Then it wraps the file in a PreferenceStoreImpl.
 */
package com.brinenia.core.android.data.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Helper class to make a PreferenceStore. Can make migration of preferences in case of future updates.
 */
class PreferenceStoreBuilder internal constructor(context: Context,
                                                  name: String,
                                                  private val currentVersion: Int
) {

    private val preferences: SharedPreferences

    companion object {
        private const val PREFS_KEY_VERSION = "__preferences_version__"
    }

    init {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun migrate(block: (sp: SharedPreferences, oldVersion: Int, newVersion: Int) -> Unit) : PreferenceStoreBuilder {
        val foundVersion = preferences.getInt(PREFS_KEY_VERSION, 0)
        // A downgrade also triggers the migration, as does a fresh file, whose version reads as 0
        // unless currentVersion is 0. Stored 2 with current 3 calls block(sp, 2, 3).
        if (foundVersion != currentVersion) {
            //Version has been changed.
            block.invoke(preferences, foundVersion, currentVersion)
            // The version is written only after the block returns, so a block that throws leaves
            // the old version and runs again on the next migrate.
            preferences.edit(commit = true) {
                putInt(PREFS_KEY_VERSION, currentVersion)
            }
        }
        return this
    }

    fun build() : PreferenceStore {
        return PreferenceStoreImpl(preferences)
    }
}
