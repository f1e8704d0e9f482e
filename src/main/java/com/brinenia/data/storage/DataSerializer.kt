/*
 * Declares JSON conversion to and from strings for single objects and lists, with decoding
 * failures reported as IOException.
 */
package com.brinenia.data.storage

import java.io.IOException

interface DataSerializer {

    fun <T: Any> serializeToString(data: T, type: Class<T>): String

    @Throws(IOException::class)
    fun <T: Any> deserialize(data: String, type: Class<T>): T

    @Throws(IOException::class)
    fun <T: Any> deserializeList(data: String, type: Class<T>): List<T>

}
