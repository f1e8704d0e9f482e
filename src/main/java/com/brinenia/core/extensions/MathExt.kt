/*
 * Vararg min and average helpers over numeric types. min folds from the type's MAX_VALUE, so
 * calling it with no arguments yields MAX_VALUE; avg with no arguments yields NaN.
 */
package com.brinenia.core.extensions

fun min(vararg values: Int): Int = values.fold(Int.MAX_VALUE, { acc, v -> kotlin.math.min(acc, v) })

fun min(vararg values: Long): Long = values.fold(Long.MAX_VALUE, { acc, v -> kotlin.math.min(acc, v) })

fun min(vararg values: Float): Float = values.fold(Float.MAX_VALUE, { acc, v -> kotlin.math.min(acc, v) })

fun min(vararg values: Double): Double = values.fold(Double.MAX_VALUE, { acc, v -> kotlin.math.min(acc, v) })

fun avg(vararg values: Int): Double = values.toList().average()
fun avg(vararg values: Float): Double = values.toList().average()
fun avg(vararg values: Double): Double = values.toList().average()
