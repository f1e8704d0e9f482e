package com.brinenia.tocomail.db

import com.brinenia.tocomail.network.BrineniaQuery

class LoadMoreDeletedQuery {
    /**
     * Builds a new BrineniaQuery on every call and passes null for both nullable arguments.
     */
    suspend operator fun invoke(userId: Int) = BrineniaQuery(null).LoadMoreMsgsDeleted(null, userId)
}
