/*
 * Converts EditFamilyAdminRequest to and from a JSON object, whose key "forwardQrtnToEmail" maps
 * to the property forwardQuarantineToEmail. fromJson collects both values while walking the
 * object's keys and constructs the request only after endObject. It fails if either value is null
 * or absent. toJson writes both keys in order.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EditFamilyAdminRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditFamilyAdminRequest>() {

    /**
     * Index 0 is "name" and index 1 is "forwardQrtnToEmail", matching the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "forwardQrtnToEmail")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forwardQuarantineToEmail")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("EditFamilyAdminRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): EditFamilyAdminRequest {
        var name: String? = null
        var forwardQuarantineToEmail: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("name", "name", reader)
                // An explicit null for the flag fails here, and the error names both the property
                // and its JSON key.
                1 -> forwardQuarantineToEmail = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull(
                        "forwardQuarantineToEmail", "forwardQrtnToEmail", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and value, so an extra field in the
                    // body does not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"Home"}, the loop ends with forwardQuarantineToEmail still null, so
        // missingProperty fails rather than defaulting the flag to false.
        return EditFamilyAdminRequest(
                name = name ?: throw missingProperty("name", "name", reader),
                forwardQuarantineToEmail = forwardQuarantineToEmail ?: throw missingProperty(
                    "forwardQuarantineToEmail",
                    "forwardQrtnToEmail", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: EditFamilyAdminRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("forwardQrtnToEmail")
        booleanAdapter.toJson(writer, value.forwardQuarantineToEmail)
        writer.endObject()
    }
}
