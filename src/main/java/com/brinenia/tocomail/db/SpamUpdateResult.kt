/*
 * Suspending callback that does no work and always returns 1.
 */
package com.brinenia.tocomail.db

internal val spamUpdateResult: suspend () -> Int = { 1 }
