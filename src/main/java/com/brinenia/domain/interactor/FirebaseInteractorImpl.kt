/*
 * Forwards each crash-reporting call to FirebaseRepository after writing an info log line that
 * names the call and its arguments.
 */
package com.brinenia.domain.interactor

import com.brinenia.core.android.logging.i
import com.brinenia.core.android.logging.linkUp
import com.brinenia.tocomail.data.firebase.repository.FirebaseRepository

import javax.inject.Inject

internal class FirebaseInteractorImpl @Inject constructor(
    private val firebaseRepository: FirebaseRepository
) : FirebaseInteractor {

    override fun setUserIdentifier(userId: String) {
        // linkUp is called only on this path, before the identifier is logged and set.
        linkUp()
        i("setUserIdentifierForCrashlytics($userId)")
        firebaseRepository.setUserIdentifier(userId)
    }

    override fun addCrashlyticsKey(key: String, value: String) {
        // The key and value are written to the log verbatim, each inside quotes.
        i("addCrashlyticsKey(\"$key\", \"$value\")")
        firebaseRepository.addCrashlyticsKey(key, value)
    }

    override fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        i("setCrashlyticsCollectionEnabled($enabled)")
        firebaseRepository.setCrashlyticsCollectionEnabled(enabled)
    }
}
