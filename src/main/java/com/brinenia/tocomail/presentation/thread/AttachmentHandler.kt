/*
 * Declares two ways to get an attachment image, each returning a Uri or null.
 */
package com.brinenia.tocomail.presentation.thread

import android.net.Uri

interface AttachmentHandler {
    fun capturePhoto(): Uri?
    fun pickImage(): Uri?
}
