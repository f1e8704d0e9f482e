/*
 * A suspending block that does no work and always returns 1.
 */
package com.brinenia.tocomail.db.base

@Suppress("DEPRECATION")
internal class WebUpdateMessagingBlock {
    suspend operator fun invoke(): Int = 1
}
