/*
 * Wraps a bare file name, taken from a File or from the last slash-separated segment of a string,
 * and derives a short extension that can be filled in from a MIME type when the name has none.
 */
package com.brinenia.tocoboxcommon.data.attachments.tools

import java.io.File

class Filename private constructor(
    val name: String
) {
    private constructor(fileRef: File): this(fileRef.name)

    /**
     * Text after the last dot is kept only if it is 1 to 5 characters long: "clip.mp4" gives
     * "mp4", while "notes" or a longer suffix gives null.
     */
    val ext: String? get() =
        name.substringAfterLast('.', "")
            .takeIf { it.length in 1..5 }

    /**
     * Appends the MIME type's extension only when the name has none, so a name with a valid
     * extension comes back unchanged.
     */
    fun checkExtension(mimeType: MimeType?): Filename =
        if (mimeType != null && ext.isNullOrEmpty()) {
            createOrNull("$name.${mimeType.ext}") ?: this
        } else { this }

    companion object {
        @JvmStatic
        fun createOrFail(file: File): Filename = Filename(file)

        @JvmStatic
        fun createOrNull(file: File?): Filename? = try {
            createOrFail(file!!)
        } catch (ex: Exception) { null }

        @JvmStatic
        fun createOrFail(fileOrFilename: String): Filename =
            Filename(fileOrFilename.split('/').last())

        @JvmStatic
        fun createOrNull(fileOrFilename: String?): Filename? = try {
            createOrFail(fileOrFilename!!)
        } catch (ex: Exception) { null }
    }

    fun isNotEmpty(): Boolean = name.isNotEmpty()

    fun isEmpty(): Boolean = name.isEmpty()

    override fun toString(): String = name
}
