/*
 * Common DAO contract: batch mail upsert plus a suspending last-index lookup.
 */
package com.brinenia.tocomail.db.base

interface BaseDao {
    fun upsert(entities: List<BaseMail>)

    suspend fun getLastIndexOfResult(): Int
}
