/*
 * Reads and writes MyIdentityResponse as one JSON object, handing each of its four values to an
 * adapter taken from the Moshi instance at construction. fromJson scans the object's names once
 * against a fixed options table, while toJson writes the keys in a fixed order.
 */
package com.brinenia.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyIdentityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyIdentityResponse>() {
    /**
     * The order of names here sets the indexes 0 to 3 that the when in fromJson matches, so
     * reordering this list means reordering those branches.
     */
    private val options = JsonReader.Options.of("familyId", "user", "admin", "subscription")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "familyId")
    private val userAdapter = moshi.adapter<UserResponse>(UserResponse::class.java, emptySet(), "user")
    private val adminAdapter = moshi.adapter<AdminResponse>(AdminResponse::class.java, emptySet(), "admin")
    private val subscriptionAdapter =
        moshi.adapter<SubscriptionResponse>(SubscriptionResponse::class.java, emptySet(), "subscription")

    override fun fromJson(reader: JsonReader): MyIdentityResponse? {
        var familyId: String? = null
        var user: UserResponse? = null
        var admin: AdminResponse? = null
        var subscription: SubscriptionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a name's index in options, or -1 for an unknown name; a repeated
            // key overwrites the earlier value, and a missing key leaves its property null.
            when (reader.selectName(options)) {
                0 -> familyId = stringAdapter.fromJson(reader)
                1 -> user = userAdapter.fromJson(reader)
                2 -> admin = adminAdapter.fromJson(reader)
                3 -> subscription = subscriptionAdapter.fromJson(reader)
                else -> {
                    // Both calls are needed because an unmatched name is left unconsumed: first
                    // the name, then its whole value with any nested object, so that the next
                    // hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"familyId":"f1","extra":5} yields familyId "f1" with user, admin and
        // subscription all null.
        return MyIdentityResponse(
            familyId = familyId,
            user = user,
            admin = admin,
            subscription = subscription
        )
    }

    override fun toJson(writer: JsonWriter, value: MyIdentityResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("familyId")
        stringAdapter.toJson(writer, value.familyId)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("admin")
        adminAdapter.toJson(writer, value.admin)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value.subscription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyIdentityResponse)"
}
