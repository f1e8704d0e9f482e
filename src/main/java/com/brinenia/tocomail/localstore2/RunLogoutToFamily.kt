package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches the session back to the parent account and reports true to onFinish on the main
 * dispatcher.
 */
internal suspend fun AuthManagerImpl.runLogoutToFamily(onFinish: ((Boolean) -> Unit)?) {
  // Stamping lastRelogin here makes an unforced relogin within the next 60 seconds refuse to run.
  AuthManagerImpl.lastRelogin = System.currentTimeMillis()

  userRepository.logoutToFamily()

  Logger.i("Logout ok")

  // A copy retyped as family is used so the stored mParentAuthInfo is not altered. A null parent
  // leads to setAuthInfo(null).
  val parentAuthInfo = mParentAuthInfo?.makeCopy()?.also { it.authType = AuthType.family }
  onAuthChanged(setAuthInfo(parentAuthInfo), parentAuthInfo)

  withContext(Dispatchers.Main) {
    onFinish?.invoke(true)
  }
}
