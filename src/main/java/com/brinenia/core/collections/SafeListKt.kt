/*
 * Builds a SafeList over a mutable copy of the given items.
 */
package com.brinenia.core.collections

fun <T> safeListOf(vararg items: T) = SafeList(items.toMutableList())
