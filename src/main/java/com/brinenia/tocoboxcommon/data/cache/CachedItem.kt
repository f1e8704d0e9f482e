/*
 * Something a LocalCache can store: it supplies its Key and serializes itself.
 */
package com.brinenia.tocoboxcommon.data.cache

import java.io.IOException
import java.io.OutputStream
import javax.mail.MessagingException

interface CachedItem {
    @Throws(IOException::class, MessagingException::class)
    fun writeTo(os: OutputStream)
    val key: Key
}
