package com.brinenia.tocomail.db

import com.brinenia.tocomail.network.BrineniaQuery

class LoadMoreRejectedQuery {
    /**
     * Each call creates a new BrineniaQuery. Only userId varies between calls.
     */
    suspend operator fun invoke(userId: Int) = BrineniaQuery(null).LoadMoreMsgsRejected(null, userId)
}
