/*
 * A functional interface that takes two values and returns nothing, so lambdas can implement it.
 */
package com.brinenia.core.android.extensions

fun interface ConsumerTwoVals<T, T2> {
    fun accept(it0: T, it1: T2)
}
