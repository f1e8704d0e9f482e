/*
 * Reads and writes SignInGoogleRequest as a JSON object whose only recognized key is token.
 * fromJson skips every other key and throws if token is null or never appears, and toJson refuses
 * a null request.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInGoogleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignInGoogleRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SignInGoogleRequest)"

    override fun fromJson(reader: JsonReader): SignInGoogleRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated token key overwrites the earlier value, and an explicit null fails
                // here, before any later key is read.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        // Checked only after endObject, so an object such as {} reaches here with token still null
        // and throws missingProperty.
        return SignInGoogleRequest(token ?: throw Util.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value: SignInGoogleRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
