/*
 * Integer closed ranges with a (-1, -1) Zero sentinel that join and add treat as an identity.
 * joinContiguous sorts ranges by start and merges runs where each range starts right after the
 * previous one ends.
 */
package com.brinenia.core.extensions

data class Range(override val start: Int, override val endInclusive: Int, val groups: List<String> = emptyList()) :
	ClosedRange<Int> {
	constructor(range: IntRange) : this(range.start, range.endInclusive)

	companion object {
		val Zero = Range(-1, -1)

		fun joinContiguous(list: List<Range>): List<Range> =
			mutableListOf<Range>().apply {
				var item: Range? = null
				list.sortedBy { it.start }.forEachWithPrev { cur, prev ->
					cur?.let {
						item =
							if (prev != null) {
								// Only exact adjacency merges: sorted [1..3], [4..6], [8..9] give
								// [1..6] and [8..9], while overlapping [1..5] and [3..7] stay
								// apart.
								if (cur.isContiguous(item))
									item?.join(cur)
								else {
									item?.also {
										this@apply.add(it)
									}
									cur
								}
							} else cur
					}
				}
				// The trailing null call from forEachWithPrev is skipped by cur?.let, so the last
				// pending range is added here.
				item?.also { add(it) }
			}
	}

	fun isZero() = start == -1 && endInclusive == -1
	fun isContiguous(other: Range?) =
		isZero()
				|| other?.isZero() ?: false
				|| start - 1 == other?.endInclusive
				|| endInclusive + 1 == other?.start

	val endExclusive: Int
		get() = endInclusive + 1

	/**
	 * Non-adjacent ranges join to Zero, whereas add spans the gap; neither carries groups into the
	 * result.
	 */
	fun join(other: Range): Range = when {
		isZero() -> other
		other.isZero() -> this
		isContiguous(other) ->
			Range(
				start = minOf(start, other.start),
				endInclusive = maxOf(endInclusive, other.endInclusive),
			)
		else -> Zero
	}

	fun add(other: Range): Range = when {
		isZero() -> Range(other.start, other.endInclusive)
		other.isZero() -> Range(start, endInclusive)
		else -> Range(minOf(start, other.start), maxOf(endInclusive, other.endInclusive))
	}

	override fun toString(): String =
		"${className()}(start = $start, endInclusive = $endInclusive, " +
				"groups = listOf(${groups.map { "\"$it\"" }.joinToString(", ")}))"
}
