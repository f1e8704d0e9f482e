/*
 * Converts SaveDraftResultResponseEntity to and from a JSON object whose keys msgId and threadId
 * map onto the properties messageId and threadId. Both keys share one string adapter. fromJson
 * fills local variables while it scans and builds the entity only after the closing brace, and
 * toJson writes msgId before threadId.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveDraftResultResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SaveDraftResultResponseEntity>() {
    /**
     * Index 0 is msgId and index 1 is threadId, and the fromJson branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgId", "threadId")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "messageId")

    override fun toString(): String = "GeneratedJsonAdapter(SaveDraftResultResponseEntity)"

    override fun fromJson(reader: JsonReader): SaveDraftResultResponseEntity? {
        var messageId: String? = null
        var threadId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageId = nullableStringAdapter.fromJson(reader)
                1 -> threadId = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Unknown names are stepped over together with their values, so extra keys
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SaveDraftResultResponseEntity(
            messageId = messageId,
            threadId = threadId
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveDraftResultResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgId")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("threadId")
        nullableStringAdapter.toJson(writer, value.threadId)
        writer.endObject()
    }
}
