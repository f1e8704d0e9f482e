/*
 * Read-only map of PreviewInfo keyed by each entry's contactsHash as an Int, delegating all Map
 * reads to the wrapped map; getDiff compares it with an earlier snapshot.
 */
package com.brinenia.tocomail.data.model

/**
 * get contact preview info by contact hash
 */
class PreviewMap(
    private val map: Map<Int, PreviewInfo>
) : Map<Int, PreviewInfo> by map {


    /**
     * Entries sharing a contactsHash collapse to one key, and the last one in the list wins.
     */
    constructor(list: List<PreviewInfo>) : this(
        mutableMapOf<Int, PreviewInfo>().apply {
            list.forEach { info ->
                val key = info.contactsHash.toInt()
                put(key, info)
            }
        }
    )

    override fun equals(other: Any?): Boolean {
        return if (other is PreviewMap) {
            map == other.map
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    /**
     * Walks only this map's keys, so a key missing from oldMap counts as changed while keys
     * dropped since oldMap are never reported; a null oldMap gives an empty result.
     */
    suspend fun getDiff(oldMap: PreviewMap?): PreviewMap = buildMap<Int, PreviewInfo> {
        if (oldMap == null) return@buildMap

        keys.forEach { key ->
            val old = oldMap[key]
            val new = get(key)

            if (new != old && new != null) {
                put(key, new)
            }
        }
    }.let(::PreviewMap)

    override fun toString(): String = "${javaClass.simpleName}(${
        when {
            map.isEmpty() -> "empty"
            else -> "\n${map.map { it.value }.joinToString("\n")}\n"
        }
    })"
}
