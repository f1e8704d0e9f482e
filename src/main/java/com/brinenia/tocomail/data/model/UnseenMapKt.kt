/*
 * Merges unseen counts from two sources: local counts are added onto existing ones, while server
 * counts replace the server part and keep the local part.
 */
@file:JvmName("UnseenMapKt")

package com.brinenia.tocomail.data.model

import com.brinenia.core.android.data.fields.ContactId

/**
 * Example: a receiver with local 2 plus 3 gives local 5 with its server count kept; a null
 * receiver and null input give local 0.
 */
infix fun Count?.plusLocal(localCount: Int?) = Count(
    (this?.local ?: 0) + (localCount ?: 0),
    this?.server
)

infix fun Count?.joinServer(serverCount: Int?) = Count(
    this?.local ?: 0,
    serverCount
)

/**
 * Starts from a copy of the receiver, or from an empty map when it is null.
 */
infix fun UnseenMap?.plusLocal(localData: UnseenMap) = UnseenMap(
    mutableMapOf<ContactId, Count>().apply {
        this@plusLocal?.let(::putAll)

        localData.forEach { (contactId, count) ->
            put(contactId, get(contactId) plusLocal count.local)
        }
    }
)

infix fun UnseenMap?.joinServer(serverData: UnseenMap) = UnseenMap(
    mutableMapOf<ContactId, Count>().apply {
        this@joinServer?.let(::putAll)

        serverData.forEach { (contactId, count) ->
            put(contactId, get(contactId) joinServer count.server)
        }
    }
)
