/*
 * Supplies the Firebase Cloud Messaging token through the PushRepository contract. The token is
 * fetched from FirebaseInstanceId on each request, so nothing is stored locally and registration
 * only logs.
 */
package com.brinenia.tocomail.data.push.repository

import com.google.firebase.iid.FirebaseInstanceId
import com.brinenia.core.android.logging.Logger
import kotlinx.coroutines.tasks.await

class FirebasePushRepositoryImpl : PushRepository {

    override val tokenPlatform: String = "android"
    override val tokenVersion: String? = "fcm"

    @Suppress("DEPRECATION")
    override suspend fun getPushToken(): String? {
        // await suspends until the Firebase task completes, and a failed task throws from here.
        return FirebaseInstanceId.getInstance().instanceId.await().token
    }

    override fun savePushToken(pushToken: String) {
        // Do nothing
    }

    override fun registration() {
        Logger.i("PushRepository initializing: FirebasePushRepository")
        Logger.addCrashlyticsKey("PushRepository", "Firebase")
    }
}
