/*
 * Equality uses only the stored hash, so distinct values, even of different subclasses, with equal
 * hashes count as one key.
 */
package com.brinenia.tocoboxcommon.data.model

import com.brinenia.core.extensions.classNameQ

abstract class KeyHash(
    val hash: Int
) {
    override fun hashCode(): Int {
        return hash
    }

    override fun equals(other: Any?): Boolean {
        return if (other is KeyHash) hash == other.hash else super.equals(other)
    }

    override fun toString(): String {
        return "${classNameQ()}:$hash"
    }
}
