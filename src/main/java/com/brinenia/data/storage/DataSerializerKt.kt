/*
 * Extension shortcuts that take the target class from the reified type argument, so a caller names
 * the type as a type argument instead of passing a Class to DataSerializer.
 */
@file:JvmName("DataSerializerKt")

package com.brinenia.data.storage

import java.io.IOException

inline fun <reified T: Any> T.serialize(serializer: DataSerializer): String {
    return serializer.serializeToString(this, T::class.java)
}

@Throws(IOException::class)
inline fun <reified T: Any> String.deserialize(serializer: DataSerializer): T {
    return serializer.deserialize(this, T::class.java)
}

@Throws(IOException::class)
inline fun <reified T: Any> String.deserializeList(serializer: DataSerializer): List<T> {
    return serializer.deserializeList(this, T::class.java)
}
