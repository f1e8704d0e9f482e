/*
 * Cache key: orig is the source text, key the derived storage name.
 */
package com.brinenia.tocoboxcommon.data.cache

abstract class Key(val orig: CharSequence) {
    override fun toString() = "[$key]"
    abstract val key: String
}
