/*
 * Parses and writes an AdminMessagesResponseEntity from a JSON object with an integer under total
 * and a list of MessageResponseEntity under messages. An Int adapter and a List adapter are
 * resolved from Moshi once at construction and reused for every call. The list adapter handles
 * each element through the adapter Moshi holds for MessageResponseEntity.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdminMessagesResponseEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<AdminMessagesResponseEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total", "messages")

    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "total"
    )

    /**
     * The parameterised List<MessageResponseEntity> type is needed because a plain List class
     * would lose the element type, and Moshi could not then pick an element adapter.
     */
    private val nullableArrayListOfMessageResponseEntityAdapter =
        moshi.adapter<List<MessageResponseEntity>>(
            Types.newParameterizedType(List::class.java, MessageResponseEntity::class.java)
            , emptySet(), "messages"
        )

    override fun fromJson(reader: JsonReader): AdminMessagesResponseEntity? {
        var total = null as Int?
        var messages = null as List<MessageResponseEntity>?

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws unexpectedNull at once, while a key that
                // never appears is caught after endObject by missingProperty; so {"total":3} fails
                // on messages, not on total.
                0 -> total =
                    nullableIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> messages =
                    nullableArrayListOfMessageResponseEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdminMessagesResponseEntity(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdminMessagesResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("messages")
        nullableArrayListOfMessageResponseEntityAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the result length: the 21-character prefix, the 27-character class name and the
        // closing parenthesis.
        return StringBuilder(49).run {
            append("GeneratedJsonAdapter(").append("AdminMessagesResponseEntity")
            append(')')
            toString()
        }
    }
}
