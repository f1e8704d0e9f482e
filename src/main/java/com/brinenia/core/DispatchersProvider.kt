/*
 * Abstracts the main and IO coroutine dispatchers behind a replaceable interface.
 */
package com.brinenia.core

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersProvider {
    fun main(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
}
