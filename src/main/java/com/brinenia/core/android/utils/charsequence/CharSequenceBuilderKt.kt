/*
 * Runs block on a fresh CharSequenceBuilder and returns the joined result.
 */
package com.brinenia.core.android.utils.charsequence

fun buildCharSequence(block: CharSequenceBuilder.() -> Unit): CharSequence =
    CharSequenceBuilder().apply(block).toCharSequence()
