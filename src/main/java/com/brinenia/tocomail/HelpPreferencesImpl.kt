/*
 * Stores, for each user login, the help screens already shown as one comma-joined string in a
 * PreferenceStore. setShowedHelp reads that string, adds the screen name and writes it back.
 * isScreenNotShowed splits the string and checks whether the name is present. resetHelpForUser
 * deletes the key, so every screen counts as unshown again.
 */
package com.brinenia.tocomail

import com.brinenia.core.android.data.fields.Login
import com.brinenia.core.android.data.storage.PreferenceStore
import com.brinenia.core.android.logging.Logger
import javax.inject.Inject
import javax.inject.Named

class HelpPreferencesImpl @Inject constructor(
    @Named(QUALIFIER) private val store: PreferenceStore
) : HelpPreferences {

    companion object {
        const val QUALIFIER = "HelpPreferences"
        const val PREFS_FILE_NAME = "brinenia_help_prefs"

        /**
         * Screen names must not contain this separator, because reads split on it and such a name
         * would never match.
         */
        private const val SCREENS_SEPARATOR = ","

        private const val PREF_KEY_HELPS_FOR_USER = "showed_help_for_"
    }

    override fun setShowedHelp(userLogin: Login, screenName: String) {
        Logger.d("user: $userLogin, screenName: $screenName")
        // The key embeds userLogin's string form, so a login must render the same way on every
        // call to find its entry.
        val userHelpsKey = "$PREF_KEY_HELPS_FOR_USER$userLogin"
        val screens = store.getString(userHelpsKey)
        Logger.d("update from: $screens")
        val screensList = screens?.split(SCREENS_SEPARATOR) ?: emptyList()
        // Converting to an insertion-ordered set drops duplicates: stored "a,b" plus "a" is
        // written back as "a,b", and plus "c" becomes "a,b,c".
        val changedList = screensList.toMutableSet()
        changedList.add(screenName)
        val changedScreens = changedList.joinToString(SCREENS_SEPARATOR)

        Logger.d("update to: $changedScreens")
        store.putString(userHelpsKey, changedScreens, async = true)
    }

    override fun isScreenNotShowed(userLogin: Login, screenName: String): Boolean {
        Logger.d("user: $userLogin, screenName: $screenName")
        val userHelpsKey = "$PREF_KEY_HELPS_FOR_USER$userLogin"
        val screens = store.getString(userHelpsKey)
        Logger.d("screens: $screens")
        val screensList = screens?.split(SCREENS_SEPARATOR)
        // A missing key means nothing was shown yet, so every screen reports true.
        val result = screensList == null || !screensList.contains(screenName)
        Logger.d("result: $result")
        return result
    }

    override fun resetHelpForUser(userLogin: Login) {
        Logger.d("user: $userLogin")
        val userHelpsKey = "$PREF_KEY_HELPS_FOR_USER$userLogin"
        Logger.d("beforeReset: ${store.getString(userHelpsKey)}")
        // Only this user's key is removed; other users' records are untouched.
        store.remove(userHelpsKey, async = true)
    }

}
