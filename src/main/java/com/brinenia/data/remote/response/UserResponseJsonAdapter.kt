/*
 * Converts UserResponse to and from a JSON object with eight optional keys, using Moshi adapters
 * obtained once from the supplied Moshi for strings, the list of ServiceResponse and the Boolean.
 * Reading collects each known key into a local variable and records in a bit mask which keys
 * appeared. It then builds the object through a reflective constructor that fills in defaults for
 * the keys that were left out. Writing emits all eight keys in a fixed order. The constructor
 * handle is looked up on the first read and kept in a shared field for later reads.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class UserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponse>() {

    /**
     * The index order here sets the values that selectName returns, so the branches in fromJson
     * must keep the same order as these names.
     */
    private val options = JsonReader.Options.of("bday", "services", "name", "avatar",
        "uiLevel", "authType", "id", "pControl")

    /**
     * Shared by all six String keys, not only bday.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "bday")

    private val nullableListOfServiceResponseAdapter =
        moshi.adapter<List<ServiceResponse>?>(Types.newParameterizedType(List::class.java,
            ServiceResponse::class.java), emptySet(), "services")

    /**
     * The boxed Boolean type matches the nullable pControl property, so a missing or null value
     * can stay null instead of becoming false.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "pControl")

    /**
     * Volatile so a constructor stored by one thread is seen by the others; two threads reading at
     * the same moment may each look it up, and they find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserResponse {
        var bday: String? = null
        var services: List<ServiceResponse>? = null
        var name: String? = null
        var avatar: String? = null
        var uiLevel: String? = null
        var authType: String? = null
        var id: String? = null
        var pControl: Boolean? = null
        // Starts with every bit set, meaning every parameter takes its default, and each key read
        // clears its own bit, from bday at bit 0 to pControl at bit 7. For JSON holding only name
        // and id, bits 2 and 6 clear and mask0 ends as 0xffffffbb, so the other six properties get
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    bday = this.nullableStringAdapter.fromJson(reader)
                    // The bit clears even when the value is JSON null, so an explicit null is
                    // passed on as null instead of the default value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    services = this.nullableListOfServiceResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    avatar = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    uiLevel = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    authType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    pControl = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Synthetic defaults constructor: the mask marks which parameters take their default value.
        val localConstructor: Constructor<UserResponse> = this.constructorRef
            ?: UserResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, and the final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            bday,
            services,
            name,
            avatar,
            uiLevel,
            authType,
            id,
            pControl,
            mask0,
            null
        )
    }


    /**
     * Throws on a null value instead of writing JSON null; a caller that needs null support wraps
     * the adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in the same order as options, including keys whose
        // value is null; whether those nulls appear in the output depends on the writer's
        // settings.
        writer.beginObject()
        writer.name("bday")
        this.nullableStringAdapter.toJson(writer, value.bday)
        writer.name("services")
        this.nullableListOfServiceResponseAdapter.toJson(writer, value.services)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        this.nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("uiLevel")
        this.nullableStringAdapter.toJson(writer, value.uiLevel)
        writer.name("authType")
        this.nullableStringAdapter.toJson(writer, value.authType)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.name("pControl")
        this.nullableBooleanAdapter.toJson(writer, value.pControl)
        writer.endObject()
    }
}
