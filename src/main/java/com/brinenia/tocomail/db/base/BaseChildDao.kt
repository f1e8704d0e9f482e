/*
 * Upserts a batch of mails alongside a minimum and maximum key.
 */
package com.brinenia.tocomail.db.base

interface BaseChildDao {
    fun upsert(entities: List<BaseMail>, minKey: String, maxKey: String)
}
