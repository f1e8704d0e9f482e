/*
 * Converts SimpleResponse to and from a JSON object whose only recognised key is "msg", passing
 * the value through a nullable String adapter obtained from Moshi. Reading matches each key by
 * index against the options table and skips any other key. Writing names "msg" and hands the
 * possibly null message to that same adapter.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SimpleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SimpleResponse").append(')') }

  override fun fromJson(reader: JsonReader): SimpleResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "msg" and -1 for any other key, whose name and value are then
      // discarded.
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SimpleResponse(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: SimpleResponse?) {
    if (value == null) {
      // Only non-null objects can be written here; wrapping the adapter with nullSafe() lets null
      // values through.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
