/*
 * Parses and writes ServerErrorResponse, where msg is the only recognised key and must be present
 * with a non-null value.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerErrorResponse>() {
    private val options = JsonReader.Options.of("msg")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ServerErrorResponse? {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for msg is rejected here with unexpectedNull, which names both the
                // property and the JSON key.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "msg", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after the loop because a missing key is only known once the object ends.
        // So {} fails here with missingProperty, while {"msg":"x","code":1} gives message "x".
        if (message == null) {
            throw Util.missingProperty("message", "msg", reader)
        }
        return ServerErrorResponse(message)
    }

    override fun toJson(writer: JsonWriter, value: ServerErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerErrorResponse)"
}
