/*
 * Converts EditFamilySettingsRequest to and from a JSON object whose one known key is
 * notifyEmails. Each list element is handled by the adapter Moshi resolves for
 * List<FamilyEmailRequest>. Reading keeps the list in a local while it scans the keys, and builds
 * the request only after the object closes, so a missing key is reported at that point.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [EditFamilySettingsRequest]; its `emails` list is read from and
 * written to the `notifyEmails` JSON field.
 */
class EditFamilySettingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditFamilySettingsRequest>() {
    /**
     * selectName gives 0 for notifyEmails and -1 for any other name, and that branch skips the
     * name and its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notifyEmails",
    )
    private val listOfFamilyEmailRequestAdapter: JsonAdapter<List<FamilyEmailRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FamilyEmailRequest::class.java),
        emptySet(), "emails")

    /**
     * 47 is the exact length of the result: 21 characters for the prefix, 25 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("EditFamilySettingsRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): EditFamilySettingsRequest {
        var emails: List<FamilyEmailRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array fails here, with the JSON path. If the key is repeated,
                // the last value wins.
                0 -> emails = listOfFamilyEmailRequestAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("emails", "notifyEmails", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without notifyEmails throws missingProperty instead of building a
        // request with no list.
        return EditFamilySettingsRequest(
            emails = emails ?: throw Util.missingProperty("emails", "notifyEmails", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EditFamilySettingsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifyEmails")
        // The key is always written, because emails cannot be null.
        listOfFamilyEmailRequestAdapter.toJson(writer, value.emails)
        writer.endObject()
    }
}
