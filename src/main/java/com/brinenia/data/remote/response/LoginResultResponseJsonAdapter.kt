/*
 * Converts LoginResultResponse to and from a JSON object whose admin, subscription and user keys
 * hold nested objects. Each nested value is handed to the adapter that the Moshi instance supplies
 * for its type, so this class only routes keys and tracks which ones were present. The presence
 * mask and the reflected, cached defaults constructor then build the result. The data class
 * defaults all three properties to null, so absent keys give null properties.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("admin", "subscription",
            "user")

    /**
     * The third argument names the property in Moshi's error messages about this field.
     */
    private val nullableAdminResponseAdapter: JsonAdapter<AdminResponse?> =
            moshi.adapter(AdminResponse::class.java, emptySet(), "admin")

    private val nullableSubscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?> =
            moshi.adapter(SubscriptionResponse::class.java, emptySet(), "subscription")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> = moshi.adapter(UserResponse::class.java,
            emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<LoginResultResponse>? = null

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): LoginResultResponse {
        var admin: AdminResponse? = null
        var subscription: SubscriptionResponse? = null
        var user: UserResponse? = null
        // Bits 0 to 2 map to admin, subscription and user. A body with admin and user but no
        // subscription ends at 0xFFFFFFFA, which is -6, so only subscription falls back to its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra top-level keys have their whole value skipped, nested content
                    // included.
                    reader.skipValue()
                }
                0 -> {
                    admin = nullableAdminResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subscription = nullableSubscriptionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    user = nullableUserResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Looked up once and then reused; the parameter types must stay in step with the three
        // properties and the mask and marker that follow them.
        val localConstructor: Constructor<LoginResultResponse> = this.constructorRef
                ?: LoginResultResponse::class.java.getDeclaredConstructor(AdminResponse::class.java,
                SubscriptionResponse::class.java, UserResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(admin, subscription, user, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LoginResultResponse?) {
        if (value == null) {
            throw NullPointerException(
        "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nested objects are written by the same adapter instances that read them, so their shape
        // matches what fromJson accepts.
        writer.name("admin")
        nullableAdminResponseAdapter.toJson(writer, value.admin)
        writer.name("subscription")
        nullableSubscriptionResponseAdapter.toJson(writer, value.subscription)
        writer.name("user")
        nullableUserResponseAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the exact length of the resulting string.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LoginResultResponse").append(')')
        }
}
