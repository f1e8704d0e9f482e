package com.brinenia.tocomail.db

/**
 * Always yields 1; private, so only this file can call it.
 */
private val quarantineUpdateResult: suspend () -> Int = { 1 }
