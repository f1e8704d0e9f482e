package com.brinenia.core.android.data.storage

/**
 * Every write returns a success flag. Writes default to async = true unless the caller passes
 * false.
 */
interface PreferenceStore {
    fun getString(key: String, fallback: String? = null): String?
    fun putString(key: String, value: String, async: Boolean = true): Boolean

    /**
     * Stores a value of any supported type.
     * @return true if succeeded
     */
    fun putValue(key: String, value: Any?, async: Boolean = true): Boolean

    fun getBoolean(key: String, fallback: Boolean = false): Boolean
    fun putBoolean(key: String, value: Boolean, async: Boolean = true): Boolean

    /**
     * A missing key returns the fallback, which is 0 unless given.
     */
    fun getInt(key: String, fallback: Int = 0): Int
    fun isKeyExists(key: String): Boolean

    /**
     * Clears the storage.
     */
    fun clear(async: Boolean = true): Boolean

    /**
     * Removes key
     */
    fun remove(key: String, async: Boolean = true): Boolean
}
