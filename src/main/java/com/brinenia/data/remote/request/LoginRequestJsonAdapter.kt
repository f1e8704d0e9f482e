/*
 * Converts LoginRequest to and from JSON, using a non-null String adapter for login and a nullable
 * one for password. login is the only key whose absence or explicit null stops the read. Unknown
 * keys are skipped.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [LoginRequest].
 */
class LoginRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "login",
        "password",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "login")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "password")

    /**
     * 34 is the exact length of the result: 21 characters for the prefix, 12 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): LoginRequest {
        var login: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null login fails right away, with the JSON path. A missing login is
                // only detected after the object closes.
                0 -> login = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("login", "login", reader)
                // A null password and a missing password both leave null, and neither is an error.
                1 -> password = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginRequest(
            login = login ?: throw Util.missingProperty("login", "login", reader),
            password = password,
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value.login)
        // The name is written even when password is null. Whether it shows in the output depends
        // on the writer's serializeNulls setting.
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
