/*
 * Forwards each repository call directly to the FirebaseCrashlytics singleton, fetched again on
 * every call. The class holds no state of its own.
 */
package com.brinenia.tocomail.data.firebase.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

/**
 * Needs no dependencies, so the injector can build it with no setup.
 */
class FirebaseRepositoryImpl @Inject constructor() : FirebaseRepository {

    override fun setUserIdentifier(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun addCrashlyticsKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }
}
