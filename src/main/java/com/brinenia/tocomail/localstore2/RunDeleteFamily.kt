/*
 * Deletes the family through userRepository, then runs totalClean and reports true to onFinish on
 * the main thread. If deleteFamily throws, the cleanup and the callback are skipped.
 */
package com.brinenia.tocomail.localstore2

import com.brinenia.core.android.logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AuthManagerImpl.runDeleteFamily(onFinish: ((Boolean) -> Unit)?) {

  userRepository.deleteFamily()
  Logger.i("deleteFamily ok")

  totalClean()

  withContext(Dispatchers.Main) {
    onFinish?.invoke(true)
  }

}
