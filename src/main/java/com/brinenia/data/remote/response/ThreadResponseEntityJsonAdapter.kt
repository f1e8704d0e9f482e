/*
 * Converts between a JSON object and ThreadResponseEntity using Moshi. fromJson reads id and total
 * in any order and skips unknown keys. It clears one mask bit per key found, then calls a cached
 * reflective constructor, so absent keys take the entity's defaults. Neither field is required, so
 * an empty object gives an entity with both defaults. toJson writes both fields back in a fixed
 * order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreadResponseEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThreadResponseEntity>() {
    /**
     * Index 0 is id and index 1 is total, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ThreadResponseEntity>? = null

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ThreadResponseEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ThreadResponseEntity {
        var id: String? = null
        var total: Int? = null
        // Bit 0 stands for id and bit 1 for total. Example: {"id":"a"} clears bit 0, giving
        // 0xfffffffe, so only total takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit null still clears
                    // the bit.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef = this.constructorRef
        // Parameter types String, Int?, the Int mask and the marker must match the entity's
        // constructor order. The lookup runs once per adapter and is then reused.
        val localConstructor: Constructor<ThreadResponseEntity> =
            localConstructorRef ?:
            ThreadResponseEntity::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            total,
            mask0,
            null
        )
    }

    /**
     * Throws for a null value. Otherwise writes id then total, and whether null values appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ThreadResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
