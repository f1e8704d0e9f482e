/*
 * Converts a TocoServiceRequest to and from a JSON object whose keys are srvType and srvId, mapped
 * to the type and id properties. Reading walks the object once, matching each key against the
 * prebuilt options and decoding both values through one shared string adapter. Writing emits both
 * keys in fixed order through that same adapter.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TocoServiceRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<TocoServiceRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("srvType", "srvId")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "type"
    )

    override fun fromJson(reader: JsonReader): TocoServiceRequest? {
        // Both values start as null so that an absent key can be detected after the loop, and a
        // repeated key simply overwrites the earlier value.
        var id = null as String?
        var type = null as String?

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "srvType", reader)
                1 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "srvId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TocoServiceRequest(
            type = type ?: throw Util.missingProperty("type", "srvType", reader),
            id = id ?: throw Util.missingProperty("id", "srvId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TocoServiceRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("srvType")
        stringAdapter.toJson(writer, value.type)
        writer.name("srvId")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).run {
            append("GeneratedJsonAdapter(").append("TocoServiceRequest")
            append(')')
            toString()
        }
    }
}
