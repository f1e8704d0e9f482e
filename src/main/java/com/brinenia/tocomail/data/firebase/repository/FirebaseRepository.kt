/*
 * Declares operations that tag crash reports with a user and custom keys and switch report
 * collection on or off.
 */
package com.brinenia.tocomail.data.firebase.repository

interface FirebaseRepository {
    fun setUserIdentifier(userId: String)

    fun addCrashlyticsKey(key: String, value: String)

    fun setCrashlyticsCollectionEnabled(enabled: Boolean)
}
