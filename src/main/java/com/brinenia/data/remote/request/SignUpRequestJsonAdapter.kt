/*
 * Maps SignUpRequest to and from a JSON object of four required keys: id, password, name and
 * forwardQrtnToEmail. One string adapter serves the three text fields and a boolean adapter serves
 * the flag. fromJson collects values into nullable locals while scanning, rejecting explicit nulls
 * at once and missing keys after the object closes. toJson writes the keys in the same order as
 * the option table.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {

    /**
     * Positions 0 to 3 here match the branches in fromJson; id feeds login and forwardQrtnToEmail
     * feeds forwardQuarantineToEmail.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "password", "name", "forwardQrtnToEmail"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "login"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "forwardQuarantineToEmail"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SignUpRequest)"

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var login: String? = null
        var password: String? = null
        var name: String? = null
        // Boxed Boolean so that an absent flag stays null and can be told apart from false.
        var forwardQuarantineToEmail: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The two names passed to unexpectedNull are the Kotlin property and the JSON key,
                // here login and id.
                0 -> login = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "id", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> forwardQuarantineToEmail = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("forwardQuarantineToEmail", "forwardQrtnToEmail", reader)
            }
        }
        reader.endObject()
        // For example, {"id":"a","password":"b","name":"c"} passes the loop but throws
        // missingProperty for forwardQuarantineToEmail here.
        return SignUpRequest(
            login ?: throw Util.missingProperty("login", "id", reader),
            password ?: throw Util.missingProperty("password", "password", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            forwardQuarantineToEmail
                ?: throw Util.missingProperty("forwardQuarantineToEmail", "forwardQrtnToEmail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.login)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("forwardQrtnToEmail")
        booleanAdapter.toJson(writer, value.forwardQuarantineToEmail)
        writer.endObject()
    }
}
