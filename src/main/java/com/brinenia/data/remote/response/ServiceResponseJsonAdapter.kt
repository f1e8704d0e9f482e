/*
 * Turns a JSON object into ServiceResponse and back, using one string adapter for both srvId and
 * srvType. Keys not in the options table are skipped, missing ones stay null, and a repeated key
 * keeps its last value.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceResponse>() {
    private val options = JsonReader.Options.of("srvId", "srvType")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "srvId")

    override fun fromJson(reader: JsonReader): ServiceResponse? {
        var srvId: String? = null
        var srvType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order srvId, srvType in options, so the two must change
            // together.
            when (reader.selectName(options)) {
                0 -> srvId = stringAdapter.fromJson(reader)
                1 -> srvType = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ServiceResponse(srvId = srvId, srvType = srvType)
    }

    override fun toJson(writer: JsonWriter, value: ServiceResponse?) {
        // A null value throws here, before beginObject, so nothing is written; callers that need
        // null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("srvId")
        stringAdapter.toJson(writer, value.srvId)
        writer.name("srvType")
        stringAdapter.toJson(writer, value.srvType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceResponse)"
}
