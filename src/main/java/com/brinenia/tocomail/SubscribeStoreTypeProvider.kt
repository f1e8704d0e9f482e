/*
 * Abstracts which billing store is used for subscriptions.
 */
package com.brinenia.tocomail

interface SubscribeStoreTypeProvider {
    fun getStoreType(): SubscribeStoreType
}
