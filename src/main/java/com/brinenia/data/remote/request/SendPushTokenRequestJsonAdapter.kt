/*
 * Converts SendPushTokenRequest to and from a JSON object with keys platform, devToken and ver,
 * where ver carries the version property. Reading matches each key against a prebuilt option
 * table, keeps the last value seen for each key and skips unknown keys. It then builds the
 * request, failing if devToken was absent or null. Writing emits all three keys in a fixed order.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendPushTokenRequest>() {

    /**
     * Positions here are the cases in fromJson (0 platform, 1 devToken, 2 ver), so reordering this
     * list must reorder those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "devToken", "ver")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "platform"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "devToken"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SendPushTokenRequest)"

    override fun fromJson(reader: JsonReader): SendPushTokenRequest {
        var platform: String? = null
        var devToken: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key leaves both its name and its value unread, so both are
                    // skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> platform = nullableStringAdapter.fromJson(reader)
                1 -> devToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("devToken", "devToken", reader)
                2 -> version = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SendPushTokenRequest(
            platform,
            devToken ?: throw Util.missingProperty("devToken", "devToken", reader),
            version
        )
    }

    override fun toJson(writer: JsonWriter, value: SendPushTokenRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value.platform)
        writer.name("devToken")
        stringAdapter.toJson(writer, value.devToken)
        writer.name("ver")
        nullableStringAdapter.toJson(writer, value.version)

        writer.endObject()
    }
}
