/*
 * Reads and writes FamilyEmailRequest as a JSON object with optional email and enabled keys, using
 * one nullable adapter per field type. While reading, fromJson records in a bit mask which keys
 * appeared. It then calls the Kotlin defaults constructor, which it looks up by reflection once
 * and keeps for later reads.
 */
package com.brinenia.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [FamilyEmailRequest].
 * Both fields have defaults, so reading records in a mask which fields were present
 * and builds the instance through the synthetic defaults constructor.
 */
class FamilyEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FamilyEmailRequest>() {
    @Volatile
    private var constructorRef: Constructor<FamilyEmailRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "enabled",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "enabled")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("FamilyEmailRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): FamilyEmailRequest {
        var email: String? = null
        var enabled: Boolean? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default instead of the value passed. With both keys present the mask ends as
        // -4 (0xfffffffc). With only enabled present it ends as -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // clear bit 0: "email" was present
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    // clear bit 1: "enabled" was present
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the defaults constructor exactly: the two fields, then
        // the int mask, then the marker, which is passed as null below.
        val localConstructor: Constructor<FamilyEmailRequest> = this.constructorRef
            ?: FamilyEmailRequest::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            email,
            enabled,
            mask0,
            null,
        )
    }

    /**
     * Both names are always written, and null values go through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: FamilyEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
}
