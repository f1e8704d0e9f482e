/*
 * Converts UserFamilySettingsResponseEntity to and from a JSON object with a notifyEmails array.
 * fromJson reads the list through Moshi's adapter for List<FamilyEmailSettingsResponseEntity>,
 * skips unknown names and records in mask0 whether the key appeared. It then builds the entity
 * through its default-argument constructor, so a missing key takes the emptyList default while an
 * explicit null throws. The constructor is found by reflection on first use and cached in
 * constructorRef.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFamilySettingsResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserFamilySettingsResponseEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifyEmails")

    private val listOfFamilyEmailSettingsResponseEntityAdapter:
            JsonAdapter<List<FamilyEmailSettingsResponseEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FamilyEmailSettingsResponseEntity::class.java), emptySet(), "emails")

    /**
     * Volatile so that a constructor found on one thread is seen by the others; if two threads
     * look it up at the same time, the lookup is only repeated.
     */
    @Volatile
    private var constructorRef: Constructor<UserFamilySettingsResponseEntity>? = null

    override fun fromJson(reader: JsonReader): UserFamilySettingsResponseEntity {
        var emails: List<FamilyEmailSettingsResponseEntity>? = null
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
                    emails = listOfFamilyEmailSettingsResponseEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emails", "notifyEmails", reader)
                    // Clearing bit 0 tells the synthetic constructor that the first parameter was
                    // supplied. When the key is absent, mask0 stays -1 with every bit set, and
                    // emails gets its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<UserFamilySettingsResponseEntity> =
                this.constructorRef ?:
                UserFamilySettingsResponseEntity::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(emails, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UserFamilySettingsResponseEntity?) {
        if (value == null) {
            throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifyEmails")
        listOfFamilyEmailSettingsResponseEntityAdapter.toJson(writer, value.emails)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("UserFamilySettingsResponseEntity").append(')')
        }
}
