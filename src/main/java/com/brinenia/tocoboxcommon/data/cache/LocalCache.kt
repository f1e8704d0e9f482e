/*
 * Suspending save and load of CachedItems by Key; load rebuilds items through a caller-supplied
 * creator.
 */
package com.brinenia.tocoboxcommon.data.cache

import java.io.InputStream

interface LocalCache {
    suspend fun saveToCache(value: CachedItem)
    suspend fun loadFromCache(key: Key, creator: (InputStream) -> CachedItem?): CachedItem?
    fun isCached(key: Key): Boolean
    fun getCacheInfo(): String?
}
