/*
 * Keeps elements in insertion order in a list, a set for membership, and a map from each key to
 * its elements. Keys come from getKey unless put is given one. Every add and remove path updates
 * all three collections together.
 */
package com.brinenia.tocoboxcommon.utils

import com.brinenia.core.android.debugtools.DebugUtils

/**
 * Universal dictionary: array and hash with value as key
 *
 * fun getKey(element: V): K : function for getting the key for value
 *
 * */
class UniDictionary<K, V>(

    val getKey: (element: V) -> K

) : MutableIterable<V> {

    /**
     * Membership is answered from the elements in set, and lookup by key from map. checkValid
     * tests that all three collections agree.
     */
    private val list = mutableListOf<V>()
    private val map = mutableMapOf<K, MutableSet<V>>()
    private val set = mutableSetOf<V>()

    val size get() = list.size

    fun has(element: V) = set.contains(element)

    operator fun contains(element: V) = set.contains(element)

    /**
     * An out-of-range index yields null instead of throwing.
     */
    operator fun get(index: Int) = if (index in list.indices) list[index] else null

    /**
     * Returns a copy, so changing it leaves the dictionary untouched; an unknown key gives an
     * empty list.
     */
    fun getByKey(key: K): List<V> = map[key]?.toList() ?: mutableListOf()

    fun isEmpty() = list.isEmpty()

    private fun addToMap(key: K, element: V) {
        val list = map[key] ?: mutableSetOf()
        list += element
        map[key] = list
    }

    private fun removeFromMap(element: V) {
        val key = getKey(element)
        // A set emptied here stays in the map under its key rather than being removed.
        val list = map[key] ?: mutableSetOf()
        list -= element
        map[key] = list
    }

    fun add(element: V) = put(getKey(element), element)

    fun put(key: K, element: V) {
        val hashCode = element.hashCode()
        // An element already stored under this key is skipped, so adding the same element twice
        // keeps one copy.
        if (element !in getByKey(key)) {
            list += element
            addToMap(key, element)
            set += element
        }
    }

    override fun iterator(): MutableIterator<V> = Iter(list.iterator())

    fun removeAllByKey(key: K) {
        map[key]?.let { listByKey ->
            list -= listByKey
            set -= listByKey
        }
        map -= key
    }

    fun removeByValue(element: V): Boolean {
        // Removes one occurrence from the list; the result reports whether the set held the
        // element.
        list -= element
        removeFromMap(element)
        return set.remove(element)
    }

    fun clear() {
        list.clear()
        map.clear()
        set.clear()
    }


    /* INITERNAL */

    inner class Iter(val iterator: MutableIterator<V>) : MutableIterator<V> {

        /**
         * Last element returned by next; cleared after remove, so a second remove without next
         * finds null.
         */
        private var current: V? = null

        override fun hasNext() = iterator.hasNext()

        override fun next(): V {
            val element = iterator.next()
            current = element
            return element
        }

        override fun remove() {
            current?.let { element ->
                val key = getKey(element)
                val list = map[key] ?: mutableSetOf()
                list -= element
                map[key] = list
                set -= element
                iterator.remove()
                current = null
            } ?: run {
                // A remove with no current element throws only when DebugUtils asks for crashes;
                // otherwise it does nothing.
                if (DebugUtils.isCrashByCatchedExceptions()) {
                    throw RuntimeException("UniDictionary: removing of nonexistent item.")
                }
            }
        }

    }

    /**
     * For example, list [a, b], set {a, b} and map {k: {a}, j: {b}} pass: the sizes are 2, 2 and 1
     * + 1.
     */
    internal fun checkValid(): Boolean {

        return (

                list.size == set.size
                        && list.size == map.values.map { it.size }.sum()
                        && set.containsAll(list)
                        && set.containsAll(map.values.flatten())

                )

    }

}
