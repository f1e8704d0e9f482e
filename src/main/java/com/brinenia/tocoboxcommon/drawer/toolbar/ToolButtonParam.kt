/*
 * Holds one toolbar button's setup: up to two resource id lists, an optional folder name and an
 * index, with constructors that wrap plain IntArrays or set only the index and leave the rest
 * empty.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar

import com.brinenia.core.collections.IntArrayMod
import com.brinenia.core.collections.emptyIntArrayMod

data class ToolButtonParam(
    @JvmField val resIds: IntArrayMod = emptyIntArrayMod,
    @JvmField val resIds2: IntArrayMod = emptyIntArrayMod,
    @JvmField val folderName: String? = null,
    @JvmField val index: Int = 0
) {
    constructor(
        resIds: IntArray, folderName: String?
    ) : this(
        IntArrayMod(resIds), emptyIntArrayMod, folderName
    )

    constructor(
        resIds: IntArray, resIds2: IntArray, folderName: String?
    ) : this(
        IntArrayMod(resIds), IntArrayMod(resIds2), folderName
    )

    constructor(
        index: Int
    ) : this(
        emptyIntArrayMod, emptyIntArrayMod, null, index
    )

    /**
     * Compares the wrapped arrays by content, not by reference, so params built from separate but
     * equal IntArrays are equal; the javaClass check rejects null and other classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToolButtonParam

        if (!resIds.intArray.contentEquals(other.resIds.intArray)) return false
        if (!resIds2.intArray.contentEquals(other.resIds2.intArray)) return false
        if (folderName != other.folderName) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Hashes array contents as equals compares them, so equal params give equal hashes.
     */
    override fun hashCode(): Int {
        var result = resIds.intArray.contentHashCode()
        result = 31 * result + resIds2.intArray.contentHashCode()
        result = 31 * result + (folderName?.hashCode() ?: 0)
        result = 31 * result + index
        return result
    }
}
