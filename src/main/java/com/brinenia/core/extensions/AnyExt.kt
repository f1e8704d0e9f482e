/*
 * Gives the simple runtime class name of a value, or "null", optionally bracketed.
 */
package com.brinenia.core.extensions

fun Any?.className() = this?.javaClass?.simpleName ?: "null"
fun Any?.classNameQ() = "[${this?.javaClass?.simpleName ?: "null"}]"
