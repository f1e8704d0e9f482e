package com.brinenia.tocomail.db

import com.brinenia.tocomail.network.BrineniaQuery

/**
 * Each call builds a new BrineniaQuery, so no state carries over between loads.
 */
suspend fun loadSpamMails() = BrineniaQuery(null).LoadSpam()
