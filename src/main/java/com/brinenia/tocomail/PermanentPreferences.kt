/*
 * Wraps app-wide flags from PermanentPrefs, covering split-screen mode, tutorial shown and
 * previous login, plus the app instance id, as an injectable class.
 */
package com.brinenia.tocomail

import com.brinenia.core.android.App
import com.brinenia.core.extensions.lazyUnsync
import com.brinenia.tocoboxcommon.PermanentPrefs
import javax.inject.Inject

class PermanentPreferences @Inject constructor(app: App) {

    /**
     * Resolved from the application context on first use rather than at construction.
     */
    private val prefs by lazyUnsync { PermanentPrefs.getInstance(app.applicationContext) }

    var isSplitScreenForAll: Boolean
        get() = prefs.isSplitScreenForAll
        set(value) { prefs.setSplitScreenForAll(value) }

    fun isTutorialWasShown(): Boolean = prefs.isTutorialWasShown

    fun wasLogin() = prefs.wasLogin()

    fun setWasLogin() = prefs.setWasLogin()

    fun setTutorialWasShown() = prefs.setTutorialWasShown()

    fun getAppInstanceId(): String = prefs.appInstanceId
}
