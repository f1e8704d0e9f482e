package com.brinenia.tocomail.network.push.amazon

import android.os.Bundle
import android.util.Base64
import java.security.MessageDigest

/**
 * Checks the MD5 checksum an ADM message carries over its data extras: the extras other than the
 * checksum itself, sorted by key, concatenated as key and value (UTF-8), MD5, Base64.
 */
object ADMMD5ChecksumCalculator {
    private const val CHECKSUM_KEY = "adm_message_md5"

    fun verifyMD5Checksum(extras: Bundle): Boolean {
        val expected = extras.getString(CHECKSUM_KEY) ?: return false
        val data = StringBuilder()
        for (key in extras.keySet().filter { it != CHECKSUM_KEY }.sorted()) {
            data.append(key).append(extras.get(key)?.toString() ?: "")
        }
        val digest = MessageDigest.getInstance("MD5").digest(data.toString().toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP) == expected
    }
}
