/*
 * Wraps a push payload taken from a tapped notification's intent as pending data. Ownership,
 * target user and message id come from the payload only when it is a DataPushInfo.
 */
package com.brinenia.tocomail.localstore2.pendingdata

import android.content.Intent
import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.data.fields.MsgId
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.data.push.DataPushInfo
import com.brinenia.tocoboxcommon.data.push.NotifPushInfo
import com.brinenia.tocoboxcommon.data.push.PushInfo
import com.brinenia.tocomail.localstore2.AuthInfo

data class NotificationClickData(private val pushInfo: PushInfo) : PendingData {

  /**
   * Null on both sides counts as a match: a null authInfo with a non-data push gives true.
   */
  override fun isItMine(authInfo: AuthInfo?): Boolean {
    return authInfo?.userId == dataPushInfo?.toUserId
  }

  override val targetUserId: ContactId?
    get() = dataPushInfo?.toUserId

  override val isMessaging: Boolean
    get() = pushInfo.messageListType.isMessaging
  /**
   * A notification click is never treated as sharing.
   */
  override val isSharing: Boolean
    get() = false

  /**
   * Null unless the push is a NotifPushInfo.
   */
  val notifPushInfo: NotifPushInfo?
    get() = pushInfo as? NotifPushInfo
  val dataPushInfo: DataPushInfo?
    get() = pushInfo as? DataPushInfo
  val msgId: MsgId?
    get() = dataPushInfo?.msgId

  companion object {
    /**
     * Logs the whole intent, then gives null when PushInfo.create finds no push in it.
     */
    fun createFromBundle(intent: Intent): PendingData? {
      Logger.subLog(intent.mapToString())
      Logger.i(2)
      val data = PushInfo.create(intent)?.let { pushInfo ->
        NotificationClickData(pushInfo)
      }
      Logger.i("NotificationClickData = $data")
      return data
    }
  }
}
