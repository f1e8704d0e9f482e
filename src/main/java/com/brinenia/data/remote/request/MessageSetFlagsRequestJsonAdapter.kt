/*
 * Converts MessageSetFlagsRequest to and from a JSON object with the keys seen and seenByAdmin,
 * where the seenByChild property travels as seen. Neither key is required: a missing key or an
 * explicit null leaves that flag null, and unknown keys are skipped.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [MessageSetFlagsRequest]. Both fields share one nullable
 * Boolean adapter.
 */
class MessageSetFlagsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageSetFlagsRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is seen and 1 is
     * seenByAdmin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seen",
        "seenByAdmin",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "seenByChild")

    /**
     * 44 is the exact length of the result: 21 characters for the prefix, 22 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("MessageSetFlagsRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): MessageSetFlagsRequest {
        var seenByChild: Boolean? = null
        var seenByAdmin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A read cannot tell a missing flag from an explicit null, since both end as null.
                // If a key is repeated, the last value wins.
                0 -> seenByChild = nullableBooleanAdapter.fromJson(reader)
                1 -> seenByAdmin = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageSetFlagsRequest(
            seenByChild = seenByChild,
            seenByAdmin = seenByAdmin,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageSetFlagsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // seenByChild is written back under seen, so the wire name holds across a round trip.
        writer.name("seen")
        nullableBooleanAdapter.toJson(writer, value.seenByChild)
        writer.name("seenByAdmin")
        nullableBooleanAdapter.toJson(writer, value.seenByAdmin)
        writer.endObject()
    }
}
