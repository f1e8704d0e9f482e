/*
 * Sends an activity to the next screen based on the stored authentication type. It returns true
 * only when a screen was started, so callers can handle the none and missing-info cases
 * themselves.
 */
package com.brinenia.tocomail

import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocomail.localstore2.AuthManager
import com.brinenia.tocomail.localstore2.AuthType
import com.brinenia.tocomail.presentation.userselect.UserSelectActivity
import com.brinenia.tocomail.ui.BrineniaActivity
import com.brinenia.tocomail.uiuser.UserActivity

fun BrineniaActivity.startNextActivity(authManager: AuthManager, brineniaPreferences: BrineniaPreferences): Boolean {
    var startedNext = false
    val authInfo = authManager.authInfo
    when (authInfo?.authType) {
        // User and family sessions are both switched to family mode before user selection opens;
        // the cast throws if the receiver is not also a BrineniaCommonActivity.
        AuthType.user, AuthType.family -> {
            authManager.toFamily()
            UserSelectActivity.show(this as BrineniaCommonActivity)
            startedNext = true
        }
        AuthType.admin -> {
            UserSelectActivity.showAndLoginAsAdmin(this as BrineniaCommonActivity)
            startedNext = true
        }
        AuthType.userDirectly -> {
            // This branch is only reached when authInfo is non-null, so the assertion holds.
            UserActivity.LoginAndStart(this, brineniaPreferences, authInfo!!)
            startedNext = true
        }
        // No auth type or no stored info leaves startedNext false.
        AuthType.none -> {
        }
        null -> {
        }
    }
    return startedNext
}
