/*
 * Forces a fresh sign-in by clearing the stored auth info and cookies and then running
 * totalLogout. The completion of totalLogout is reported to onFinish as (null, null). The shared
 * lastRelogin timestamp and reloginSemaphore keep attempts apart.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.intervalInMilliSecToReadableTime
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity

import kotlinx.coroutines.CoroutineScope

internal fun AuthManagerImpl.relogin(force: Boolean, activity: BrineniaCommonActivity, scope: CoroutineScope, onFinish: (String?, Throwable?) -> Unit) {
  val lastReloginTry = System.currentTimeMillis() - AuthManagerImpl.lastRelogin
  // Before any relogin, lastRelogin is 0, so the log shows zero instead of the full epoch time.
  // The elapsed value then equals the current time, so the check below passes.
  val timeToLogString = intervalInMilliSecToReadableTime(if (AuthManagerImpl.lastRelogin != 0L) lastReloginTry else 0L)
  Logger.d("RELOGIN Try time = $timeToLogString")
  // Unless forced, relogin at most once a minute and never concurrently
  if ((force || lastReloginTry > 60_000L) && reloginSemaphore.tryAcquire()) {
    Logger.e("========== RELOGIN!!! ========== authInfo = $mAuthInfo lastReloginTry = ${System.currentTimeMillis() - AuthManagerImpl.lastRelogin}")
    // Stamped before logging out, so an unforced call 30 000 ms later fails the 60 000 ms check.
    AuthManagerImpl.lastRelogin = System.currentTimeMillis()
    setAuthInfo(null)
    cookieStore.removeAll()

    totalLogout(activity, scope) {
      onFinish(null, null)
    }

    // The permit is released as soon as totalLogout returns, not when its completion callback
    // runs.
    reloginSemaphore.release()
  } else {
    // onFinish is not called on this path.
    Logger.d("RELOGIN Busy time = $timeToLogString")
  }
}
