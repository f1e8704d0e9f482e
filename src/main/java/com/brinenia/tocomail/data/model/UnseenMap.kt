/*
 * Holds a Count per ContactId and round-trips it through JSON text. flat writes an object whose
 * UnseenMap key holds an array of contactId and count objects, each Count written by its own flat.
 * unflat reads that same shape back through Count.unflat and returns null instead of throwing when
 * parsing fails.
 */
package com.brinenia.tocomail.data.model

import com.brinenia.core.android.data.fields.ContactId
import com.brinenia.core.android.extensions.toJSONArray
import com.brinenia.core.android.logging.Logger
import org.json.JSONObject

/***
 * get contact unseen info by contact id
 * in case empty list returns empty map
 * in case of error returns null
 * */
class UnseenMap(
    private val hash: Map<ContactId, Count> = emptyMap()
) : Map<ContactId, Count> by hash {

    /**
     * Equal only to another UnseenMap with the same entries; any other object falls back to Any's
     * identity check.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is UnseenMap) {
            hash == other.hash
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return hash.hashCode()
    }

    override fun toString(): String = "${javaClass.simpleName}(${
        when {
            hash.isEmpty() -> "empty"
            else -> hash.map { "\"${it.key}\"->${it.value}" }.joinToString(", ")
        }
    })"

    fun flat(): String {
        val unseenJSONArray = hash.entries.map { (contactId, count) ->
            JSONObject()
                .put(JSON_CONTACT_ID_KEY, contactId.value)
                .put(JSON_COUNT_KEY, count.flat())
        }.toJSONArray()

        return JSONObject()
            .put(JSON_UNSEEN_MAP_KEY, unseenJSONArray)
            .toString()
    }

    companion object {
        const val JSON_UNSEEN_MAP_KEY = "UnseenMap"
        const val JSON_COUNT_KEY = "count"
        const val JSON_CONTACT_ID_KEY = "contactId"

        fun unflat(flat: String): UnseenMap? = try {
            val jsonArray = JSONObject(flat).getJSONArray(JSON_UNSEEN_MAP_KEY)
            val unseen = mutableMapOf<ContactId, Count>()
            // A contactId repeated in the array overwrites its earlier entry.
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val count = item.getJSONObject(JSON_COUNT_KEY)
                val contactId = item.getString(JSON_CONTACT_ID_KEY)
                    .let(::ContactId)
                unseen[contactId] = Count.unflat(count)
            }
            UnseenMap(unseen)
        } catch (e: Throwable) {
            Logger.w(flat, e)
            null
        }
    }
}
