package com.brinenia.host

import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in: Android runs FirebaseInitProvider before Application.onCreate, Robolectric does not.
 * The default FirebaseApp is made from the app's own resources on first use, as that provider would.
 */
@Implements(FirebaseApp::class)
class ShadowFirebaseApp {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val context = RuntimeEnvironment.getApplication()
            return FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)!!
        }
    }
}
