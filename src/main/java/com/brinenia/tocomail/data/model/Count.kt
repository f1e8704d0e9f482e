/*
 * Holds a local count and an optional server count, preferring the server figure, and converts
 * both to and from JSON.
 */
package com.brinenia.tocomail.data.model

import org.json.JSONObject

data class Count(val local: Int = 0, val server: Int? = null) {
    val value get() = server ?: local

    override fun toString(): String {
        return "$value(s=$server l=$local)"
    }

    fun flat() = JSONObject().apply {
        put("local", local)
        // A null server count leaves no key, so Count(3) saves as {"local":3} and reads back with
        // value 3.
        server?.let { put("server", it) }
    }

    companion object {
        /**
         * A stored server count of 0 reads back as 0, so {"local":3,"server":0} gives value 0.
         */
        fun unflat(json: JSONObject) = Count(
            local = json.getInt("local"),
            server = if (json.has("server")) json.getInt("server") else null
        )
    }
}
