/*
 * Converts FamilyEmailSettingsResponseEntity to and from a JSON object with a nullable email
 * string and a nullable enabled boolean. fromJson records in a bitmask which of the two keys
 * appeared. It passes that mask, with the values, to the class's defaults constructor, which it
 * finds by reflection on first use and caches. Both properties default to null, so a missing key
 * and an explicit null give the same result. toJson writes both keys in declaration order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamilyEmailSettingsResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FamilyEmailSettingsResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<FamilyEmailSettingsResponseEntity>? = null

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): FamilyEmailSettingsResponseEntity {
        var email: String? = null
        var enabled: Boolean? = null
        // Bit 0 stands for email and bit 1 for enabled. A payload holding only enabled leaves
        // 0xFFFFFFFD, which is -3, so email takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is skipped, so an unknown key holding a nested object or
                    // array is consumed in full.
                    reader.skipValue()
                }
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<FamilyEmailSettingsResponseEntity> =
                this.constructorRef ?:
                FamilyEmailSettingsResponseEntity::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker parameter; if a key repeats, only the last value read
        // is kept.
        return localConstructor.newInstance(email, enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FamilyEmailSettingsResponseEntity?) {
        if (value == null) {
            throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * The capacity of 55 equals the exact length of the resulting string.
     */
    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("FamilyEmailSettingsResponseEntity")
            .append(')')
        }
}
