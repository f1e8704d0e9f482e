/*
 * Declares the crash-reporting controls: the user identifier, custom keys and the collection
 * switch.
 */
package com.brinenia.domain.interactor

interface FirebaseInteractor {
    fun setUserIdentifier(userId: String)
    fun addCrashlyticsKey(key: String, value: String)
    fun setCrashlyticsCollectionEnabled(enabled: Boolean)
}
