/*
 * Small org.json helpers: typed optional reads, puts that skip nulls or mark them, with Field
 * values unwrapped, and conversions between JSONArray and Kotlin lists.
 */
package com.brinenia.core.android.extensions

import com.brinenia.core.android.data.fields.Field
import com.brinenia.core.android.data.fields.getValue
import org.json.JSONArray
import org.json.JSONObject

fun <T> JSONObject.getOrNull(name: String): T? {
    // Returns null when the key is absent; otherwise returns the stored value cast to T.
    return if (has(name)) get(name) as? T else null
}

fun JSONObject.putIfNotNull(name: String, value: Field?): JSONObject {
    value.getValue()?.let { put(name, it) }
    return this
}

fun JSONObject.putIfNotNull(name: String, value: Any?): JSONObject {
    (if (value is Field) value.value else value)?.let { put(name, it) }
    return this
}

fun JSONObject.putAnyway(name: String, value: Any?): JSONObject {
    // A null, or a Field whose value is null, is stored as the string "[null]", so the key is
    // always present afterwards.
    put(name, (if (value is Field) value.value else value) ?: "[null]")
    return this
}

fun JSONArray.toList(): List<JSONObject> {
    val list = mutableListOf<JSONObject>()
    for (i in 0 until length())
        // getJSONObject throws JSONException for an element that is not an object, so every
        // element must be one.
        list.add(getJSONObject(i))

    return list
}

fun JSONArray.toListOfStrings(): List<String> {
    val list = mutableListOf<String>()
    for (i in 0 until length())
        list.add(getString(i))

    return list
}

fun <T> List<T>.toJSONArray(): JSONArray {
    return JSONArray().also { out -> forEach { out.put(it) } }
}
