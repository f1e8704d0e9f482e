/*
 * Holds an integer width and height as a value-compared pair.
 */
package com.brinenia.core.extensions

data class SizeCompat(val width: Int, val height: Int)
