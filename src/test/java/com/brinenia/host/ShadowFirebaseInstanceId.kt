package com.brinenia.host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Host stand-in: on a phone Google Play services registers the app and hands Firebase its push token; Robolectric
 * has no Play services. This device's instance gets a token of its own.
 */
@Implements(FirebaseInstanceId::class)
class ShadowFirebaseInstanceId {
    @Implementation
    fun getInstanceId(): Task<InstanceIdResult> = Tasks.forResult(object : InstanceIdResult {
        override fun getId() = ID
        override fun getToken() = TOKEN
    })

    companion object {
        val ID = UUID.randomUUID().toString()
        val TOKEN = "token-$ID"
    }
}
