/*
 * Bulk-inserts attachment rows and reads one message's rows as an Rx Single.
 */
package com.brinenia.tocomail.db.attach

import io.reactivex.Single

interface AttachDao {

    fun insert(entities: List<Attach>)

    fun getAttachesForMsgId(msgId: String): Single<List<Attach>>

    companion object {
        const val TABLE = "Attach"
    }
}
