/*
 * Converts between a JSON object and SubscriptionStatusRemoteEntity using Moshi. fromJson reads
 * the eight keys in any order into locals and skips unknown keys. It records in a bitmask which
 * defaultable fields appeared, then builds the entity through a cached reflective constructor that
 * also receives the mask. toJson writes all eight fields back in a fixed order. The index order in
 * options, the branch numbers in fromJson and the mask bit positions must stay aligned.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionStatusRemoteEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionStatusRemoteEntity>() {
    /**
     * selectName returns the index of the matched name in this list, and the branches 0 to 7 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscribed", "expirationDate",
            "canSubscribe", "vendor", "mode", "subscriptionType", "isTrialAvailable", "cancelled")

    /**
     * Shared by the two required Boolean fields, subscribed and isTrialAvailable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "subscribed")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "expirationDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canSubscribe")

    /**
     * Shared by vendor and subscriptionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vendor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mode")

    @Volatile
    private var constructorRef: Constructor<SubscriptionStatusRemoteEntity>? = null

    /**
     * Capacity 52 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 30 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("SubscriptionStatusRemoteEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionStatusRemoteEntity {
        var subscribed: Boolean? = null
        var expirationDate: Long? = null
        var canSubscribe: Boolean? = null
        var vendor: String? = null
        var mode: String? = null
        var subscriptionType: String? = null
        var isTrialAvailable: Boolean? = null
        var cancelled: Boolean? = null
        // All bits start set, and each defaultable field that is found clears the bit at its
        // constructor parameter index. Example: a body with only expirationDate and vendor clears
        // bits 1 and 3, giving 0xfffffff5. The constructor then uses those two values and takes
        // the defaults for parameters whose bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here, while an absent key is caught only after the loop by
                    // missingProperty. No mask bit is cleared because the value is always passed.
                    subscribed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("subscribed", "subscribed", reader)
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default. Only an absent key keeps the default.
                    expirationDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    canSubscribe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Required and non-null, handled like subscribed.
                    mode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mode", "mode", reader)
                }
                5 -> {
                    subscriptionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isTrialAvailable = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isTrialAvailable", "isTrialAvailable",
                                      reader)
                }
                7 -> {
                    cancelled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this.constructorRef
        // Parameter types must match the entity's constructor in order, followed by the Int mask
        // and the marker, or getDeclaredConstructor throws.
        val localConstructor: Constructor<SubscriptionStatusRemoteEntity> =
            localConstructorRef ?: SubscriptionStatusRemoteEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Arguments follow the lookup's parameter order, and the trailing null fills the marker
        // slot. Missing required fields are checked in this order, so a missing subscribed is
        // reported before a missing mode.
        return localConstructor.newInstance(
            subscribed ?: throw Util.missingProperty("subscribed", "subscribed", reader),
            expirationDate,
            canSubscribe,
            vendor,
            mode ?: throw Util.missingProperty("mode", "mode", reader),
            subscriptionType,
            isTrialAvailable ?: throw Util.missingProperty("isTrialAvailable",
                    "isTrialAvailable", reader),
            cancelled,
            mask0,
            null
        )
    }

    /**
     * Writes all eight names regardless of which were present when read. Whether null values
     * appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionStatusRemoteEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("expirationDate")
        nullableLongAdapter.toJson(writer, value.expirationDate)
        writer.name("canSubscribe")
        nullableBooleanAdapter.toJson(writer, value.canSubscribe)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("isTrialAvailable")
        booleanAdapter.toJson(writer, value.isTrialAvailable)
        writer.name("cancelled")
        nullableBooleanAdapter.toJson(writer, value.cancelled)
        writer.endObject()
    }
}
