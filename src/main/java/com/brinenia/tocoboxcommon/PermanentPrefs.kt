/*
 * Keeps a few app-wide flags and an identifier in one private SharedPreferences file, reached
 * through a single instance created on the first getInstance call. Each boolean reads as false
 * until its setter writes it, and the login and tutorial setters can only store true. Every write
 * uses commit(), which stores synchronously on the calling thread.
 */
package com.brinenia.tocoboxcommon

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

class PermanentPrefs private constructor(context: Context) {
    companion object {
        private const val PREFS_FILENAME = "brinenia_perm_prefs.cfg"

        private const val KEY_UUID = "UUID"

        private const val PREFKEY_WAS_LOGIN = "was_login"
        private const val DEFAULT_WAS_LOGIN = false

        private const val PREFKEY_TUTORIAL_WAS_SHOWN = "isTutorialWasShown"
        private const val DEFAULT_TUTORIAL_WAS_SHOWN = false

        private const val PREFKEY_SPLITSCREEN_FOR_ALL = "SPLITSCREEN_FOR_ALL"
        private const val DEFAULT_SPLITSCREEN_FOR_ALL = false

        private var instance: PermanentPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): PermanentPrefs {
            // Only the context from the first call is kept; later calls get the existing instance
            // whatever context they pass.
            if (instance == null) instance = PermanentPrefs(context)
            return instance!!
        }
    }

    /**
     * The preferences file is opened on first use, not at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE) }

    fun wasLogin() = sharedPreferences.getBoolean(PREFKEY_WAS_LOGIN, DEFAULT_WAS_LOGIN)

    fun setWasLogin() {
        sharedPreferences.edit()
            .putBoolean(PREFKEY_WAS_LOGIN, true)
            .commit()
    }

    val isSplitScreenForAll get() = sharedPreferences.getBoolean(PREFKEY_SPLITSCREEN_FOR_ALL, DEFAULT_SPLITSCREEN_FOR_ALL)

    fun setSplitScreenForAll(yes: Boolean) {
        sharedPreferences.edit()
            .putBoolean(PREFKEY_SPLITSCREEN_FOR_ALL, yes)
            .commit()
    }

    val isTutorialWasShown get() = sharedPreferences.getBoolean(PREFKEY_TUTORIAL_WAS_SHOWN, DEFAULT_TUTORIAL_WAS_SHOWN)

    fun setTutorialWasShown() {
        sharedPreferences.edit().putBoolean(PREFKEY_TUTORIAL_WAS_SHOWN, true).commit()
    }

    /**
     * On the first read no UUID is stored, so a random one is generated, committed and returned;
     * later reads return that stored string.
     */
    val appInstanceId
        get() = sharedPreferences.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            sharedPreferences.edit().putString(KEY_UUID, it).commit()
        }
}
