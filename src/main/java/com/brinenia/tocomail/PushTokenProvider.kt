/*
 * Fetches the Firebase instance-ID push token, suspending until the instance-id task completes.
 */
package com.brinenia.tocomail

import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.tasks.await

class PushTokenProvider {

    suspend fun getToken(): String = FirebaseInstanceId.getInstance().instanceId.await().token
}
