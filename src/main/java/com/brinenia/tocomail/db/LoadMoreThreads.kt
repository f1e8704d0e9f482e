package com.brinenia.tocomail.db

import com.brinenia.tocomail.network.BrineniaQuery

/**
 * Creates a new BrineniaQuery with null on every call; number passes through unchanged.
 */
fun loadMoreThreads(number: Int) = BrineniaQuery(null).LoadMoreThreads(number)
