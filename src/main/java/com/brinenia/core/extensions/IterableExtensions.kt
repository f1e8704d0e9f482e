/*
 * Collection helpers built on plain loops and the standard library. The walkers
 * forEachWithPrevWhile, forEachWithPrev and mapWithPrev share one convention: each item is passed
 * with its predecessor, then one extra call passes null as current and the last visited item as
 * previous, so callers can flush pending state. The remaining helpers build new lists or maps and
 * drop null lists or null elements rather than failing on them.
 */
package com.brinenia.core.extensions

fun <T> Iterable<T>.forEachWithPrevWhile(action: (cur: T?, prev: T?) -> Boolean) {
	var prev: T? = null
	for (item in this) {
		val proceed = action(item, prev)
		prev = item
		// prev is updated before the break, so the trailing call receives the item whose action
		// returned false.
		if (!proceed) break
	}
	action(null, prev)
}

fun <T> Iterable<T>.forEachWithPrev(action: (curr: T?, prev: T?) -> Unit) {
	var cur: T? = null
	var prev: T? = null
	for (item in this) {
		prev = cur
		cur = item
		action(cur, prev)
	}
	// On an empty iterable the action runs once, with (null, null).
	action(null, cur)
}

fun <T, R> Iterable<T>.mapWithPrev(mapper: (cur: T?, prev: T?) -> R): Iterable<R> {
	val res = mutableListOf<R>()
	var cur: T? = null
	var prev: T? = null
	for (item in this) {
		prev = cur
		cur = item
		res.add(mapper(cur, prev))
	}
	// The trailing mapper(null, last) call makes the result one element longer than the input: [a,
	// b] gives three results.
	res.add(mapper(null, cur))

	return res
}

fun joinToString(separator: String, vararg strings: CharSequence?): String =
	strings.filterNotNull().joinToString(separator)

fun joinToString(separator: String, strings: List<CharSequence?>): String =
	strings.filterNotNull().joinToString(separator)

fun <T : CharSequence> Iterable<T?>.filterNotNullOrEmpty(): List<T> = this.filterNotNull()
	.filter { it.isNotEmpty() }

fun <T, R> map(list: List<T>, mapper: (T) -> R): List<R> {
	val size = list.size
	val target = ArrayList<R>(size)
	for (item in list) {
		target.add(mapper(item))
	}
	return target
}

fun <T> firstOrNullJava(list: List<T>?): T? = list?.firstOrNull()

/**
 * Only toIndex is clamped to size: with size 3, subListSafe(1, 10) returns items 1 and 2.
 */
fun <T> List<T>.subListSafe(fromIndex: Int, toIndex: Int) = subList(fromIndex, min(toIndex, this.size))

/**
 * A null first returns this same list instance; otherwise a new list is built with first at index
 * 0.
 */
fun <T> List<T>.addToBegin(first: T?): List<T> = first?.let {
	mutableListOf<T>(it).apply { addAll(this@addToBegin) }
} ?: this

fun <T> List<T>.addToBegin(firstList: List<T?>?): List<T> = firstList?.let { listToAdd ->
	val newList = listToAdd.filterNotNull().toMutableList<T>()
	newList.addAll(this)
	newList
} ?: this

fun <T> joinAsList(vararg lists: Iterable<T?>?): List<T> = lists
	.filterNotNull()
	.flatMap { it }
	.filterNotNull()

fun <T> joinAsList(list: Iterable<T?>?, element: T?): List<T> = joinAsList(*arrayOf(list, listOf(element)))

/**
 * With duplicate keys the last item wins.
 */
fun <V, K> Iterable<V>.toMap(getKey: (V) -> K): Map<K, V> = this
	.map { getKey(it) to it }
	.toMap()

fun <T, K, V> Iterable<T>.toMap(getKey: (T) -> K, getValue: (T) -> V): Map<K, V> = this
	.map { getKey(it) to getValue(it) }
	.toMap()

fun <V, K> Iterable<V>.toMapWithConflicts(getKey: (V) -> K, conflictResolver: (V, V) -> V):
		Map<K, V> = run {
	val res = mutableMapOf<K, V>()
	this.forEach {
		val key = getKey(it)
		val old = res[key]
		// The resolver gets (stored, new); a stored null value counts as absent and is overwritten
		// without calling it.
		res[key] = if (old != null) conflictResolver(old, it) else it
	}
	res
}

/**
 * A count of zero or less gives an empty list.
 */
fun <T> toList(count: Int, getBlock: (Int) -> T): List<T> = (0 until count)
	.map(getBlock)

/**
 * processItem : (item: T, artifactAdder: (T) -> Unit) -> Unit
 */
fun <T> Iterable<T>?.splitItems(processItem: (item: T, artifactAdder: (T) -> Unit) -> Unit): List<T> =
	if (this == null) listOf()
	else mutableListOf<T>().apply {
		for (item in this@splitItems) {
			// Each adder call appends to the result, so one item may yield none, one or many
			// results.
			processItem(item) { add(it) }
		}
	}

fun <T> indexOfFirst(list: List<T>, predicate: (T) -> Boolean): Int {
	for (i in list.indices) {
		if (predicate(list[i]))
			return i
	}
	// Returns -1 when nothing matches, including for an empty list.
	return -1
}
