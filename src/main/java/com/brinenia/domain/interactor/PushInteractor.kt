/*
 * Declares push registration and token upload, plus refresh timeouts whose values depend on
 * whether push is enabled.
 */
package com.brinenia.domain.interactor

interface PushInteractor {
    val mailboxUpdateTimeout: Long
    val messagingUpdateTimeout: Long
    val adminUpdateTimeout: Long
    fun setIsPushEnable(enable: Boolean)
    fun registration()
    suspend fun sendPushToken()
}
