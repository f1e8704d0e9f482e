/*
 * Is the common shape of work left pending by an incoming intent. A caller checks isItMine against
 * the signed-in user and then routes by isMessaging or isSharing.
 */
package com.brinenia.tocomail.localstore2.pendingdata

import android.content.ContentResolver
import android.content.Intent
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.tocomail.localstore2.AuthInfo
import kotlin.jvm.JvmStatic

interface PendingData {
  val targetUserId: ContactId?
  val isMessaging: Boolean
  val isSharing: Boolean

  fun isItMine(authInfo: AuthInfo?): Boolean

  companion object {
    @JvmStatic
    suspend fun createFromBundle(contentResolver: ContentResolver, intent: Intent?): PendingData? {
      // Tries notification click data first, then shared content
      return intent?.let {
        // Share parsing is tried only when no push is found, so a push intent is never read as a
        // share.
        NotificationClickData.createFromBundle(it) ?: ShareWithData.createFromBundle(contentResolver, it)
      }
    }
  }
}
