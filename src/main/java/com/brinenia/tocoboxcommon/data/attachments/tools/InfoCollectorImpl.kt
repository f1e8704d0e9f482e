/*
 * Collects attachment metadata from whichever of file, URI and MIME type the caller supplies, and
 * fills the gaps. When a URI is given, construction queries the content resolver once to fill in
 * the file path, the MIME type and the display name. Afterwards the uri and mimeType getters
 * compute missing values on first read and cache them through private setters. Derived values
 * chain: the uri comes from the file, the mimeType from the uri or the file, and the filename from
 * the file plus the mimeType.
 */
package com.brinenia.tocoboxcommon.data.attachments.tools

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.brinenia.core.android.logging.Logger
import java.io.File

class InfoCollectorImpl(
    private val context: Context?,
    file: File? = null,
    uri: Uri? = null,
    mimeType: MimeType? = null,
    filename: Filename? = null
) : InfoCollector {

    companion object {

        // returns the first non-null value and passes it to block
        private fun <T> fetch(
            value1: (() -> T?)?,
            value2: (() -> T?)? = null,
            value3: (() -> T?)? = null,
            block: ((T) -> Unit)? = null
        ): T? =
            (value1?.invoke()
                ?: value2?.invoke()
                ?: value3?.invoke())
                ?.also {
                    block?.invoke(it)
                }

        /**
         * Returns null unless both context and file exist; otherwise it builds the FileProvider
         * URI through IntentFactory.
         */
        internal fun mapFileToUri(context: Context?, file: File?) =
            if (context == null || file == null) {
                null
            } else {
                IntentFactory.createExternalUri(context, file)
            }

        /**
         * Maps each requested key to its string in the first row. It returns null when the
         * resolver or URI is missing, when the query returns no cursor, or when anything throws;
         * exceptions are logged.
         */
        internal fun fetchInfoByQuery(contentResolver: ContentResolver?, contentUri: Uri?, keys: List<String>): Map<String, String?>? =
            if (contentResolver == null || contentUri == null) {
                null
            } else {
                try {
                    contentResolver.query(contentUri, keys.toTypedArray(), null, null, null)
                        ?.use { cursor ->

                            val indexToColumn = keys
                                .map { it to cursor.getColumnIndex(it).takeIf { index -> index != -1 } }

                            cursor.moveToFirst()

                            indexToColumn.associate { (column, index) ->
                                column to
                                    index?.let { cursor.getString(index) }
                            }
                        }
                } catch (e: Exception) {
                    Logger.w(e)
                    null
                }
            }
    }

    override var file = file
        private set(value) {
            field = value
        }

    override var uri = uri
        private set(value) {
            field = value
        }
        get() {
            val uri = field
            // With no stored URI and both context and file present, builds one from the file and
            // caches it, so the lookup repeats only while it yields null.
            return uri ?: if (context == null || file == null) {
                null
            } else {
                mapFileToUri(context, file)?.also { this.uri = it }
            }
        }

    override var mimeType = mimeType
        private set(value) {
            field = value
        }
        get() {
            val mimeType = field
            // Tries the resolver with the possibly derived uri first, then the file; the first
            // non-null result is stored, so later reads skip both lookups.
            return mimeType ?: fetch(
                { MimeType.create(contentResolver, uri) },
                { MimeType.create(context, file) }
            ) { it.also { this.mimeType = it } }
        }

    override var filename = filename
        private set(value) {
            field = value
        }
        get() {
            val filename = field
            // Not cached: while no name is stored, each read rebuilds it from the file, adding an
            // extension from mimeType.
            return filename ?: fetch(
                { Filename.createOrNull(file)?.checkExtension(mimeType) }
            )
        }

    private val contentResolver: ContentResolver? get() = context?.contentResolver

    init {
        // get extra info by uri
        if (uri != null) {
            // If the query yields nothing, the constructor arguments stand and the getters derive
            // the rest later.
            val info = fetchInfoByQuery(contentResolver, uri, listOf("_display_name", "title", "_data", "mime_type"))
            if (info != null) {
                // try to get filename
                val displayName = info["_display_name"] ?: info["title"]

                // try to get file
                val path = info["_data"] ?: uri.path

                // try to get mime
                val mime = info["mime_type"]

                // let's finally set all values if empty
                if (this.file == null && path != null) {
                    // Fills file only when none was given. The path may come from uri.path, and
                    // File does not check that it exists.
                    this.file = File(path)
                }
                // The merged type is stored unconditionally, replacing the constructor value.
                val mostAccurateMimeType = MimeType.getMostAccurate(mimeType, MimeType.create(mime))
                this.mimeType = mostAccurateMimeType
                // Tests the constructor parameter, so an explicitly passed name is never replaced.
                // "_display_name" is preferred over "title".
                if (filename == null && displayName != null) {
                    this.filename = Filename.createOrNull(displayName)?.checkExtension(mostAccurateMimeType)
                }
            }
        }
    }

    override val mime: String?
        get() = mimeType?.mime

    override val ext: String?
        get() = file?.extension ?: mimeType?.ext ?: filename?.ext
}
