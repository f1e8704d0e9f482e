/*
 * Tracks, per user login, which help screens have been shown, and can reset that record.
 */
package com.brinenia.tocomail

import com.brinenia.core.android.data.fields.Login

interface HelpPreferences {
    fun setShowedHelp(userLogin: Login, screenName: String)
    fun isScreenNotShowed(userLogin: Login, screenName: String): Boolean
    fun resetHelpForUser(userLogin: Login)
}
