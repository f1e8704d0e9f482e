/*
 * Links a message id to a local attachment file with an optional type.
 */
package com.brinenia.tocomail.db.attach

import com.brinenia.tocoboxcommon.db.AttachType

import java.io.File

class Attach(
    val msgId: String,
    val type: AttachType?,
    val local_file: File
)
