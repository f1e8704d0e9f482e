/*
 * Wraps an IntArray as a SimpleArray, reading and writing straight through to it, with equality
 * and hashing based on contents.
 */
package com.brinenia.core.collections

import com.brinenia.core.extensions.min

class IntArrayMod(val intArray: IntArray) : SimpleArray<Int> {

    override fun set(index: Int, value: Int) {
        intArray[index] = value
    }

    override operator fun get(index: Int) = intArray[index]

    override val size get() = intArray.size

    override fun iterator(): Iterator<Int> = intArray.iterator()

    /**
     * Boxes the array into a list copy to search it, and returns -1 when the value is absent.
     */
    fun indexOf(value: Int) = intArray.toList().indexOf(value)

    /**
     * Returns the backing array itself, so writes to it show in this object.
     */
    fun toIntArray() = intArray

    override fun toString(): String {
        val endIndex = min(5, intArray.size)
        return (
            "[${javaClass.simpleName}](size = $size; " +
            "[${(0 until endIndex).joinToString { intArray[it].toString() }}" +
            (if (intArray.size > endIndex) "..." else "") + "])"
            )
    }

    /**
     * Compares contents only against another IntArrayMod; anything else falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (other is IntArrayMod) {
            true -> this.intArray.contentEquals(other.intArray)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return intArray.contentHashCode()
    }

}
