/*
 * Converts between a JSON object and ThreadListResponseEntity using Moshi. fromJson reads total,
 * unread and messages in any order, skipping unknown keys, and marks each key found in a bitmask.
 * It then builds the entity through a cached reflective constructor that uses the declared default
 * for each absent field. All three fields are nullable, so a missing key never fails. toJson
 * writes the fields back in a fixed order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadListResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThreadListResponseEntity>() {
    /**
     * The index of each name here is the branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "unread", "messages")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")

    /**
     * List elements are decoded by whatever adapter Moshi resolves for MessageResponseEntity. A
     * JSON null yields a null list.
     */
    private val nullableListOfMessageResponseEntityAdapter:
            JsonAdapter<List<MessageResponseEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageResponseEntity::class.java), emptySet(), "messages")

    @Volatile
    private var constructorRef: Constructor<ThreadListResponseEntity>? = null

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ThreadListResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ThreadListResponseEntity {
        var total: Int? = null
        var unread: Int? = null
        var messages: List<MessageResponseEntity>? = null
        // Bits 0, 1 and 2 stand for total, unread and messages. Example: {"unread":3} clears only
        // bit 1, giving 0xfffffffd, so total and messages take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the name and its whole value, including any nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed rather than
                    // the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unread = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messages = nullableListOfMessageResponseEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this.constructorRef
        // The lookup takes two Int? values, a List, the Int mask and the marker, in the entity's
        // parameter order. It runs once and the result is cached.
        val localConstructor: Constructor<ThreadListResponseEntity> =
            localConstructorRef ?:
            ThreadListResponseEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            total,
            unread,
            messages,
            mask0,
            null
        )
    }

    /**
     * Writes all three names in fixed order. Null values appear only if the writer's
     * serializeNulls setting allows them.
     */
    override fun toJson(writer: JsonWriter, value: ThreadListResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("unread")
        nullableIntAdapter.toJson(writer, value.unread)
        writer.name("messages")
        nullableListOfMessageResponseEntityAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
