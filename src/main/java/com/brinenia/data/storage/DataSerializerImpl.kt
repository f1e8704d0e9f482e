/*
 * Backs DataSerializer with Moshi, requesting an adapter for the given class on each call; lists
 * go through an adapter for a parameterized List of that class.
 */
package com.brinenia.data.storage

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import javax.inject.Inject

class DataSerializerImpl @Inject constructor(private val moshi: Moshi): DataSerializer {

    override fun <T: Any> serializeToString(data: T, type: Class<T>): String {
        val adapter = moshi.adapter(type)
        return adapter.toJson(data)
    }

    @Throws(IOException::class)
    override fun <T: Any> deserialize(data: String, type: Class<T>): T {
        val adapter = moshi.adapter(type)
        // A top-level JSON null decodes to null, which checkNotNull turns into
        // IllegalStateException rather than IOException; deserializeList behaves the same way.
        return checkNotNull(adapter.fromJson(data))
    }

    @Throws(IOException::class)
    override fun <T: Any> deserializeList(data: String, type: Class<T>): List<T> {
        val listType = Types.newParameterizedType(List::class.java, type)
        val adapter = moshi.adapter<List<T>>(listType)
        return checkNotNull(adapter.fromJson(data))
    }

}
