/*
 * Converts AdminResponse objects to and from JSON objects with six keys: four nullable strings and
 * two nullable booleans. Reading walks the object once and matches each key against a fixed option
 * table. For each match it stores the value and clears that key's bit in a mask. The values and
 * the mask then go to AdminResponse's default-handling constructor, which is found by reflection
 * on first use and cached. Writing emits the same six keys in the same order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdminResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdminResponse>() {
    /**
     * The branch indexes in fromJson, and the mask bit each branch clears, follow this order, so
     * the names cannot be reordered on their own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar",
            "forwardQrtnToEmail", "confirmed", "id", "familyId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "forwardQrtnToEmail")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; first parses that
     * race may each look it up, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<AdminResponse>? = null

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): AdminResponse {
        var name: String? = null
        var avatar: String? = null
        var forwardQrtnToEmail: Boolean? = null
        var confirmed: Boolean? = null
        var id: String? = null
        var familyId: String? = null
        // All bits start set; reading option n clears bit n, and a bit left set makes the
        // constructor use that parameter's default. Example: if only name and id are present, the
        // mask ends at 0xFFFFFFEE, which is -18.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    forwardQrtnToEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    confirmed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    familyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The type list mirrors the six properties in order, then the Int mask and the marker
        // type; the trailing null in the newInstance call fills that marker slot.
        val localConstructor: Constructor<AdminResponse> = this.constructorRef
                ?: AdminResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(name, avatar, forwardQrtnToEmail, confirmed, id,
                familyId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AdminResponse?) {
        if (value == null) {
            throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls actually appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("forwardQrtnToEmail")
        nullableBooleanAdapter.toJson(writer, value.forwardQrtnToEmail)
        writer.name("confirmed")
        nullableBooleanAdapter.toJson(writer, value.confirmed)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("familyId")
        nullableStringAdapter.toJson(writer, value.familyId)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AdminResponse").append(')')
        }
}
