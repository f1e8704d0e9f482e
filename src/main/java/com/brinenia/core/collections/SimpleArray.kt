package com.brinenia.core.collections

/**
 * Minimal indexed, writable array contract; IntArrayMod lets the backing array's index exceptions
 * through.
 */
interface SimpleArray<T> {

    /**
     * Returns the number of elements in the background array.
     */
    val size: Int

    /**
     * Returns the element at the given [index] from background array. This method can be called using the index operator.
     */
    operator fun get(index: Int): T

    /**
     * Sets the specified [value] as an element of the background array at the specified [index].
     */
    operator fun set(index: Int, value: T)

    /**
     * Creates an iterator over the elements of the background array.
     */
    operator fun iterator(): Iterator<T>
}
