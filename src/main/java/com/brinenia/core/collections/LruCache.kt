package com.brinenia.core.collections

/**
 * LRU cache that evicts the entries with the oldest access time first.
 */
class LruCache<K, V>(private var maxSize: Int) {
    /**
     * accessTime is in milliseconds and decides eviction order, so entries touched in the same
     * millisecond tie.
     */
    data class Item<V>(val value: V, var accessTime: Long = System.currentTimeMillis())
    private var createCount: Int = 0
    private var evictionCount: Int = 0
    private var hitCount: Int = 0
    private var missCount: Int = 0
    private var putCount: Int = 0

    // Size of this cache in units. Not necessarily the number of elements.
    private var size: Int = 0

    /**
     * Reads and writes go through synchronized(this), except the keys and values views.
     */
    private val map: LinkedHashMap<K, Item<V>>

    val keys: Set<K> get() = map.keys
    val values: Collection<Item<V>> get() = map.values
    /**
     * Builds a new set on each call, pairing keys with unwrapped values.
     */
    val entries: Set<Pair<K, V>> get() = map.entries.map { it.key to it.value.value }.toSet()

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        // Access order only affects snapshot iteration; eviction scans accessTime instead.
        this.map = LinkedHashMap(0, 0.75f, true)
    }

    /**
     * Returns the size of the entry for `key` and `value` in
     * user-defined units.  The default implementation returns 1 so that size
     * is the number of entries and max size is the maximum number of entries.
     *
     *
     * An entry's size must not change while it is in the cache.
     */
    protected fun sizeOf(key: K, value: V): Int {
        return 1
    }

    /**
     * Sets a new maximum size and trims the cache to it.
     */
    fun resize(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }

        synchronized(this) {
            this.maxSize = maxSize
        }
        trimToSize(maxSize)
    }

    /**
     * Returns the value for `key` if it exists in the cache or can be
     * created by `#create`. If a value was returned, it is moved to the
     * head of the queue. This returns null if a value is not cached and cannot
     * be created.
     */
    operator fun get(key: K): V? {
        // K may be a nullable type, so null keys are rejected at runtime.
        if (key == null) {
            throw NullPointerException("key == null")
        }

        synchronized(this) {
            val item = map[key]
            if (item != null) {
                // Refreshing the time on a hit puts this entry last in line for eviction.
                item.accessTime = System.currentTimeMillis()
                hitCount++
                return item.value
            }

            missCount++
        }

        /*
         * Attempt to create a value. This may take a long time, and the map
         * may be different when create() returns. If a conflicting value was
         * added to the map while create() was working, we leave that value in
         * the map and release the created value.
         */

        val createdValue = create(key) ?: return null
        val createdItem = Item<V>(createdValue)

        val mapValue: Item<V>?
        synchronized(this) {
            createCount++
            mapValue = map.put(key, createdItem)

            // Another value was stored while creating; it is kept and size is left as is.
            if (mapValue != null) {
                // There was a conflict so undo that last put
                map[key] = mapValue
            } else {
                size += safeSizeOf(key, createdItem.value)
            }
        }

        // The created value is reported as removed and the existing one is returned.
        if (mapValue != null) {
            entryRemoved(false, key, createdItem.value, mapValue.value)
            return mapValue.value
        } else {
            // Trimming is only needed when a new entry was added.
            trimToSize(maxSize)
            return createdItem.value
        }
    }

    /**
     * Caches `value` for `key`. The value is moved to the head of
     * the queue.
     *
     * @return the previous value mapped by `key`.
     */
    fun put(key: K, value: V): V? {
        if (key == null || value == null) {
            throw NullPointerException("key == null || value == null")
        }

        val previous: Item<V>?
        synchronized(this) {
            // Size is added first and the replaced entry's size taken off after, e.g. replacing a
            // size-1 entry leaves size unchanged.
            putCount++
            size += safeSizeOf(key, value)
            // A new Item resets the access time, even when replacing a key.
            previous = map.put(key, Item(value))

            if (previous != null) {
                size -= safeSizeOf(key, previous.value)
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous.value, value)
        }

        trimToSize(maxSize)
        return previous?.value
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning. May be -1
     * to evict even 0-sized elements.
     */
    private fun trimToSize(maxSize: Int) {
        while (true) {
            val evicted: Pair<K, Item<V>>?

            synchronized(this) {
                // Size must never go negative, and an empty map must have size 0.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw IllegalStateException(javaClass.name + ".sizeOf() is reporting inconsistent results!")
                }

                // E.g. maxSize 3 with size 4 evicts one entry, then stops.
                if (size <= maxSize) {
                    // Map is empty or under the max size. Done.
                    return
                }

                // Linear scan per eviction; on ties the first in iteration order is taken. With
                // maxSize -1 and an empty map this is null and the loop ends.
                val toEvict = map.entries.minByOrNull { it.value.accessTime } ?: break
                val key = toEvict.key
                val value = toEvict.value
                map.remove(key)

                size -= safeSizeOf(key, value.value)
                evictionCount++
                evicted = key to value
            }

            // entryRemoved is called outside the lock so it cannot block other threads.
            evicted?.let {
                entryRemoved(true, it.first, it.second.value, null)
            }
        }
    }

    /**
     * Removes the entry for `key` if it exists.
     *
     * @return the previous value mapped by `key`.
     */
    fun remove(key: K): V? {
        if (key == null) {
            throw NullPointerException("key == null")
        }

        val previous: Item<V>?
        synchronized(this) {
            previous = map.remove(key)
            if (previous != null) {
                size -= safeSizeOf(key, previous.value)
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous.value, null)
        }

        return previous?.value
    }

    /**
     * Called for entries that have been evicted or removed. This method is
     * invoked when a value is evicted to make space, removed by a call to
     * [.remove], or replaced by a call to [.put]. The default
     * implementation does nothing.
     *
     *
     * The method is called without synchronization: other threads may
     * access the cache while this method is executing.
     *
     * @param evicted true if the entry is being removed to make space, false
     * if the removal was caused by a [.put] or [.remove].
     * @param newValue the new value for `key`, if it exists. If non-null,
     * this removal was caused by a [.put]. Otherwise it was caused by
     * an eviction or a [.remove].
     */
    protected fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {}

    /**
     * Called after a cache miss to compute a value for the corresponding key.
     * Returns the computed value or null if no value can be computed. The
     * default implementation returns null.
     *
     *
     * The method is called without synchronization: other threads may
     * access the cache while this method is executing.
     *
     *
     * If a value for `key` exists in the cache when this method
     * returns, the created value will be released with [.entryRemoved]
     * and discarded. This can occur when multiple threads request the same key
     * at the same time (causing multiple values to be created), or when one
     * thread calls [.put] while another is creating a value for the same
     * key.
     */
    protected fun create(key: K): V? {
        return null
    }

    /**
     * Negative sizes are rejected because they would corrupt the running total.
     */
    private fun safeSizeOf(key: K, value: V): Int {
        val result = sizeOf(key, value)
        if (result < 0) {
            throw IllegalStateException("Negative size: $key=$value")
        }
        return result
    }

    /**
     * Clear the cache, calling [.entryRemoved] on each removed entry.
     */
    fun evictAll() {
        // With -1, size 0 is still above the limit, so even zero-sized entries go until the map is
        // empty.
        trimToSize(-1) // -1 will evict 0-sized elements
    }

    /**
     * For caches that do not override [.sizeOf], this returns the number
     * of entries in the cache. For all other caches, this returns the sum of
     * the sizes of the entries in this cache.
     */
    @Synchronized
    fun size(): Int {
        return size
    }

    /**
     * For caches that do not override [.sizeOf], this returns the maximum
     * number of entries in the cache. For all other caches, this returns the
     * maximum sum of the sizes of the entries in this cache.
     */
    @Synchronized
    fun maxSize(): Int {
        return maxSize
    }

    /**
     * Returns the number of times [.get] returned a value that was
     * already present in the cache.
     */
    @Synchronized
    fun hitCount(): Int {
        return hitCount
    }

    /**
     * Returns the number of times [.get] returned null or required a new
     * value to be created.
     */
    @Synchronized
    fun missCount(): Int {
        return missCount
    }

    /**
     * Returns the number of times [.create] returned a value.
     */
    @Synchronized
    fun createCount(): Int {
        return createCount
    }

    /**
     * Returns the number of times [.put] was called.
     */
    @Synchronized
    fun putCount(): Int {
        return putCount
    }

    /**
     * Returns the number of values that have been evicted.
     */
    @Synchronized
    fun evictionCount(): Int {
        return evictionCount
    }

    /**
     * Returns a copy of the current contents of the cache, ordered from least
     * recently accessed to most recently accessed.
     */
    @Synchronized
    fun snapshot(): Map<K, Item<V>> {
        // Copy preserves the access order; the Item objects themselves are shared.
        return LinkedHashMap(map)
    }

    @Synchronized
    override fun toString(): String {
        val accesses: Int = hitCount + missCount
        // Integer percent, truncated: 2 hits and 1 miss give 66.
        val hitPercent = if (accesses != 0) 100 * hitCount / accesses else 0
        return String.format(
            "LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
            maxSize, hitCount, missCount, hitPercent
        )
    }
}
