/*
 * emptyIntArrayMod() makes a new instance on each call, while the property shares one instance
 * that is created lazily.
 */
package com.brinenia.core.collections

fun emptyIntArrayMod() = IntArrayMod(intArrayOf())
private val emptyIntArrayModLazy = lazy { emptyIntArrayMod() }
val emptyIntArrayMod: IntArrayMod by emptyIntArrayModLazy
