/*
 * Contract for the Amazon and Firebase implementations: platform labels, token access and
 * registration.
 */
package com.brinenia.tocomail.data.push.repository

interface PushRepository {
    val tokenPlatform: String
    val tokenVersion: String?
    suspend fun getPushToken(): String?
    fun savePushToken(pushToken: String)
    fun registration()
}
