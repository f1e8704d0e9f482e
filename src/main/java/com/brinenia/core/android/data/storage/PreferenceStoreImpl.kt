/*
 * Implements PreferenceStore over one SharedPreferences instance. Reads go straight to it, and
 * every write goes through write, which opens an editor, applies the caller's edits and then
 * either applies it in the background or commits it on the calling thread. Each write returns the
 * commit result, or true for an asynchronous write, whose outcome is not known when it returns.
 */
package com.brinenia.core.android.data.storage

import android.content.SharedPreferences

/**
 * PreferenceStore over SharedPreferences: async writes apply(), the others commit().
 */
class PreferenceStoreImpl(private val preferences: SharedPreferences) : PreferenceStore {

    override fun getString(key: String, fallback: String?): String? = preferences.getString(key, fallback)

    override fun putString(key: String, value: String, async: Boolean) = write(async) { putString(key, value) }

    @Suppress("UNCHECKED_CAST")
    override fun putValue(key: String, value: Any?, async: Boolean) = write(async) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value::class.java}")
        }
    }

    override fun getBoolean(key: String, fallback: Boolean) = preferences.getBoolean(key, fallback)

    override fun putBoolean(key: String, value: Boolean, async: Boolean) = write(async) { putBoolean(key, value) }

    override fun getInt(key: String, fallback: Int) = preferences.getInt(key, fallback)

    override fun isKeyExists(key: String) = preferences.contains(key)

    override fun clear(async: Boolean) = write(async) { clear() }

    override fun remove(key: String, async: Boolean) = write(async) { remove(key) }

    private fun write(async: Boolean, block: SharedPreferences.Editor.() -> Unit): Boolean {
        val editor = preferences.edit()
        editor.block()
        return if (async) {
            editor.apply()
            true
        } else {
            editor.commit()
        }
    }
}
