/*
 * Stores a per-user sound on/off flag in a private preference file, one boolean per login under
 * the key prefix plus the login's string form. A login with nothing stored reads as sound on.
 */
package com.brinenia.tocomail.sound

import android.content.Context
import com.brinenia.core.android.App
import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.storage.preferenceStoreBuilder
import javax.inject.Inject

class SoundPrefs @Inject constructor(app: App) {

    private val prefs = app.applicationContext.preferenceStoreBuilder(
        PREFS_FILENAME, Context.MODE_PRIVATE
    ).build()

    fun isSoundOnForUser(login: Login): Boolean {
        // A login never set returns DEFAULT_USER_SOUNDS, which is true.
        return prefs.getBoolean(PREFKEY_USER_SOUNDS + login, DEFAULT_USER_SOUNDS)
    }

    fun setSoundForUser(login: Login, isSoundOn: Boolean) {
        prefs.putBoolean(PREFKEY_USER_SOUNDS + login, isSoundOn)
    }

    companion object {

        private const val DEFAULT_USER_SOUNDS = true

        private const val PREFS_FILENAME = "brinenia_sound_prefs.cfg"
        private const val PREFKEY_USER_SOUNDS = "user_sounds_"
    }
}
