package com.brinenia.tocomail.db.base

@Suppress("DEPRECATION")
private class WebUpdateMessagingBlock {
    /**
     * Always returns 1 without doing any work.
     */
    suspend operator fun invoke(): Int = 1
}
