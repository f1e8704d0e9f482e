/*
 * Delegates every MutableList call to a wrapped list, clamping indices for index-based calls
 * instead of throwing; calls that take elements pass straight through.
 */
package com.brinenia.core.collections

/**
 * A MutableList that clamps out-of-range indices into the valid range instead of throwing.
 * For example, adding an element at an index higher than the list size inserts it at the end of the list.
 */
class SafeList<T>(private val list: MutableList<T> = mutableListOf()) : MutableList<T> {
    override val size get() = list.size

    /**
     * Clamps index to 0..size-1, or to 0..size when excludeEnd allows inserting at the end. For
     * example, with size 3, index 7 gives 2, or 3 with excludeEnd, and -1 gives 0. An empty list
     * gives 0.
     */
    private fun normalizeIndex(index: Int, excludeEnd: Boolean = false): Int {
        if (list.isEmpty()) {
            return 0
        }

        return (index.coerceIn(0..(if (excludeEnd) list.size else list.size - 1)))
    }

    override fun get(index: Int) = list[normalizeIndex(index)]

    /**
     * Returns defaultValue when index had to be clamped, otherwise the element at index.
     */
    fun getOrDefault(index: Int, defaultValue: T) =
        normalizeIndex(index).let { if (it == index) list[it] else defaultValue }

    override fun add(index: Int, element: T) = list.add(normalizeIndex(index, true), element)

    override fun addAll(index: Int, elements: Collection<T>) =
        list.addAll(normalizeIndex(index, true), elements)

    override fun listIterator(index: Int) = list.listIterator(normalizeIndex(index, true))

    /**
     * An out-of-range index removes nothing and returns the element at the clamped index.
     */
    override fun removeAt(index: Int): T {
        val i = normalizeIndex(index)

        return if (index == i)
            list.removeAt(index)
        else
            list[i]
    }

    /**
     * Same as removeAt, but an empty list returns defaultValue before any clamping.
     */
    fun removeAtOrDefault(index: Int, defaultValue: T): T {
        if (size == 0) {
            return defaultValue
        }

        val i = normalizeIndex(index)

        return if (index == i)
            list.removeAt(index)
        else
            list[i]
    }

    override fun set(index: Int, element: T) = list.set(normalizeIndex(index), element)

    /**
     * Reversed bounds give a new empty list. Otherwise both bounds are clamped, and the backing
     * list's subList view is wrapped, so changes reach the original list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): SafeList<T> {
        if (toIndex < fromIndex) {
            return safeListOf()
        }

        return SafeList(list.subList(normalizeIndex(fromIndex, true), normalizeIndex(toIndex, true)))
    }

    override fun toString() = list.joinToString(", ", "[", "]")

    override fun add(element: T) = list.add(element)
    override fun addAll(elements: Collection<T>) = list.addAll(elements)
    override fun clear() = list.clear()
    override fun contains(element: T) = list.contains(element)
    override fun containsAll(elements: Collection<T>) = list.containsAll(elements)
    override fun indexOf(element: T) = list.indexOf(element)
    override fun isEmpty() = list.isEmpty()
    override fun iterator() = list.iterator()
    override fun lastIndexOf(element: T) = list.lastIndexOf(element)
    override fun listIterator() = list.listIterator()
    override fun remove(element: T) = list.remove(element)
    override fun removeAll(elements: Collection<T>) = list.removeAll(elements)
    override fun retainAll(elements: Collection<T>) = list.retainAll(elements)
}
