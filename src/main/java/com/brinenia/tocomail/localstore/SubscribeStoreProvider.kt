/*
 * Supplies a possibly null SubscribeStore, optionally reporting completion, and can reset it.
 */
package com.brinenia.tocomail.localstore

interface SubscribeStoreProvider {
    fun get(): SubscribeStore?

    fun get(onFinish: SubscribeStore.AnswerListener?): SubscribeStore?

    fun reset()
}
