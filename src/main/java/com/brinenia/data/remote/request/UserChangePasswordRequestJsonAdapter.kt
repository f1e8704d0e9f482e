/*
 * Reads and writes a UserChangePasswordRequest as a JSON object keyed current and new. Both fields
 * are required strings decoded by one shared string adapter. Reading rejects an explicit null
 * value and a missing key alike, and each case throws its own exception naming the property and
 * the JSON key.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserChangePasswordRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserChangePasswordRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("current", "new")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "oldPassword"
    )

    override fun fromJson(reader: JsonReader): UserChangePasswordRequest? {
        var oldPassword = null as String?
        var newPassword = null as String?

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is current and index 1 is new, matching the options order; any other key
            // gives -1 and is skipped along with its whole value, so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> oldPassword =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("oldPassword", "current", reader)
                1 -> newPassword =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newPassword", "new", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserChangePasswordRequest(
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "current", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserChangePasswordRequest?) {
        // A null value is refused rather than written as JSON null, so callers that need nulls
        // must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        stringAdapter.toJson(writer, value.oldPassword)

        writer.name("new")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 is the exact length of the result: the 21-character prefix, the
        // 25-character class name and the closing parenthesis.
        return StringBuilder(47).run {
            append("GeneratedJsonAdapter(").append("UserChangePasswordRequest")
            append(')')
            toString()
        }
    }
}
