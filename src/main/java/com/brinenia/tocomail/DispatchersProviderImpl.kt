/*
 * Maps DispatchersProvider's io and main to the standard Dispatchers.IO and Dispatchers.Main.
 */
package com.brinenia.tocomail

import com.brinenia.core.DispatchersProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersProviderImpl : DispatchersProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun main(): CoroutineDispatcher = Dispatchers.Main
}
