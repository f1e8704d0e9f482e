/*
 * Converts UserProfileResponse to and from a JSON object with one optional avatar string. fromJson
 * skips every other name and notes in mask0 whether avatar appeared. It then calls the entity's
 * default-argument constructor, found by reflection once and kept in constructorRef. The avatar
 * adapter accepts null, so an explicit null and a missing key both end as a null avatar. toJson
 * passes avatar to the same adapter even when it is null.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<UserProfileResponse>? = null

    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var avatar: String? = null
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
                    avatar = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe has every bit set but bit 0, so once avatar is read mask0 becomes
                    // -2 and the constructor takes the read value instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<UserProfileResponse> =
                this.constructorRef ?:
                UserProfileResponse::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(avatar, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        if (value == null) {
            throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')')
        }
}
