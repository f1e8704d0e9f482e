/*
 * Converts CreateOrEditContactRequest to and from a JSON object. The JSON key "whitelisted" maps
 * onto the property whiteListed, and every other key maps onto the property of the same name.
 * fromJson matches each key against options, reads its value with the adapter kept for that type,
 * and builds the request only after the object ends, so required fields are checked once at the
 * end. toJson writes all six keys in a fixed order. The delegate adapters are fetched from the
 * Moshi instance once, in the constructor, and reused on every call.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreateOrEditContactRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateOrEditContactRequest>() {

    /**
     * The order of keys here fixes the index that selectName returns in fromJson: "id" is 0 and
     * "visibleToAll" is 5. Reordering this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "name", "whitelisted", "services", "visibleTo", "visibleToAll"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter serves the required whiteListed flag. A separate adapter for the boxed Boolean
     * type below serves the nullable visibleToAll.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "whiteListed")

    private val listOfTocoServiceRequestAdapter: JsonAdapter<List<TocoServiceRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TocoServiceRequest::class.java),
            emptySet(), "services"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "visibleTo"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "visibleToAll")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CreateOrEditContactRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateOrEditContactRequest {
        // Each field starts as null, so after the loop null means the key never appeared. A
        // duplicate key simply overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var whiteListed: Boolean? = null
        var services: List<TocoServiceRequest>? = null
        var visibleTo: List<String>? = null
        var visibleToAll: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that arrives with an explicit JSON null fails here, and the error
                // names both the Kotlin property and the JSON key. A key that is absent altogether
                // is reported later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("name", "name", reader)
                2 -> whiteListed = booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("whiteListed", "whitelisted", reader)
                3 -> services = listOfTocoServiceRequestAdapter.fromJson(reader) ?:
                    throw unexpectedNull("services", "services", reader)
                // visibleTo and visibleToAll accept null and have no missing check, so leaving
                // them out or sending null both give null.
                4 -> visibleTo = nullableListOfStringAdapter.fromJson(reader)
                5 -> visibleToAll = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this consumes the name and value of any key not
                    // listed in options, so the loop keeps reading and the key is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","name":"b","whitelisted":true}, the services check fails because services
        // was never set. Adding "services":[] gives a request whose visibleTo and visibleToAll are
        // null.
        return CreateOrEditContactRequest(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                whiteListed = whiteListed ?: throw missingProperty(
                    "whiteListed",
                    "whitelisted", reader
                ),
                services = services ?: throw missingProperty("services", "services", reader),
                visibleTo = visibleTo,
                visibleToAll = visibleToAll
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateOrEditContactRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("whitelisted")
        booleanAdapter.toJson(writer, value.whiteListed)
        writer.name("services")
        listOfTocoServiceRequestAdapter.toJson(writer, value.services)
        // Whether a null visibleTo is written as "visibleTo":null or left out depends on the
        // writer's serializeNulls setting.
        writer.name("visibleTo")
        nullableListOfStringAdapter.toJson(writer, value.visibleTo)
        writer.name("visibleToAll")
        nullableBooleanAdapter.toJson(writer, value.visibleToAll)
        writer.endObject()
    }
}
