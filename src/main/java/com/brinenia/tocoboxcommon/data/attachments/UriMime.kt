/*
 * Collects the content URIs an Intent shares and pairs each with a MIME type. getUriFromIntent
 * gathers raw URIs from the clip data items, the intent data, and the EXTRA_STREAM and
 * "shareItemsLocalPaths" extras. It also picks the most accurate MIME type from the clip
 * description and the intent type. Each URI then goes through mapToUriMime, and duplicate URIs are
 * merged. Web URIs are finally either downloaded through downloadWebUri or replaced by an error
 * text. All entry points are suspend functions, and downloadWebUri switches to the Main dispatcher
 * to detect a file's type.
 */
package com.brinenia.tocoboxcommon.data.attachments

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.brinenia.core.android.extensions.mapToString
import com.brinenia.core.android.extensions.toUri
import com.brinenia.core.android.logging.d
import com.brinenia.core.extensions.toList
import com.brinenia.core.extensions.toMapWithConflicts
import com.brinenia.core.tools.StaticStrings
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType
import com.brinenia.tocoboxcommon.data.valueconstraints.ValueConstraints
import com.brinenia.tocoboxcommon.network.download
import com.brinenia.tocoboxcommon.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A value either holds a uri with its mimeType, or holds a null uri with an error bodyText for a
 * web URI that was not downloaded.
 */
data class UriMime(
    val uri: Uri?,
    val bodyText: String?,
    val mimeType: MimeType?,
) {
    companion object {
        /**
         * While this is false, downloadWebUri is not called, and each web URI becomes an
         * error-text UriMime.
         */
        private const val isDownloadingWebUris = false

        suspend fun getUriFromIntent(
            contentResolver: ContentResolver?,
            intent: Intent?,
        ): List<UriMime> {
            // A null resolver or intent yields an empty list instead of failing.
            contentResolver ?: return emptyList()
            intent ?: return emptyList()

            val uriList = mutableListOf<Uri>()

            val clipData = intent.clipData
            if (clipData != null) {
                val list = toList(clipData.itemCount) { index ->
                    clipData.getItemAt(index)
                }.filterNotNull().mapNotNull { item ->
                    d("item = ${item.mapToString()}")
                    // Uri.parse does not return null, so every non-null clip item adds one entry;
                    // a text-only item becomes a URI that mapToUriMime may later drop.
                    val uri: Uri? = item.uri ?: Uri.parse(item.text.toString())
                    d("uri = ${uri.mapToString()}")
                    uri
                }
                uriList.addAll(list)
            }

            d("uriList = $uriList")

            // The intent data is appended after the clip items, so the same URI can appear twice;
            // the merge step below handles that.
            intent.data?.let { uriList.add(it) }

            d("uriList = $uriList")

            fun getExtra(key: String): List<Uri> {
                // The lookups run in order and the first non-null one wins. Arrays and iterables
                // are converted element by element with toUri, and a single value becomes a
                // one-element list.
                val extra: Any? = intent.getParcelableArrayListExtra<Parcelable>(key)
                    ?: intent.getParcelableExtra<Parcelable>(key)
                    ?: intent.getStringArrayExtra(key)
                    ?: intent.getStringExtra(key)
                return when {
                    extra != null -> if (extra is Iterable<*>) {
                        extra.filterNotNull().map { it.toUri() }
                    } else if (extra is Array<*>) {
                        extra.filterNotNull().map { it.toUri() }
                    } else {
                        listOf(extra.toUri())
                    }
                    else -> listOf()
                }
            }

            val uriListFromIntent = getExtra(Intent.EXTRA_STREAM)
            uriList.addAll(uriListFromIntent)
            d("uriList = $uriList")

            // Values under this key are collected exactly like EXTRA_STREAM entries.
            val uriListToDownloadLater = getExtra("shareItemsLocalPaths")
            uriList.addAll(uriListToDownloadLater)
            d("uriList = $uriList")

            d("uriList = ${uriList.mapToString()}")

            // Most accurate MIME type among the clip description's types and the intent type
            val mimeTypeFromClip = if (clipData != null) {
                val description: ClipDescription = clipData.description
                val mimeTypes = toList(description.mimeTypeCount) { index ->
                    clipData.description.getMimeType(index)
                }

                // Clip types that MimeType.create rejects are discarded, and the intent's own type
                // competes with the rest. The result is offered as a candidate type for every URI.
                mimeTypes.mapNotNull { MimeType.create(it) }
                    .let { MimeType.getMostAccurate(*it.toTypedArray(), MimeType.create(intent.type)) }
            } else null

            d("uriList = $uriList")

            // Map each URI one after another, dropping those that give no UriMime
            val uriMimes = uriList.mapNotNull { uri ->
                mapToUriMime(contentResolver, uri, mimeTypeFromClip)
            }

            // Deduplicate URIs, merging UriMime objects if the same URI appears twice
            val uriMimeList = uriMimes
                .toMapWithConflicts({ it.uri.toString() }) { old, new ->
                    val mergedMimeType = MimeType.getMostAccurate(
                        old.mimeType,
                        new.mimeType
                    ) // todo: implement in mapToUriMime more options to get mimetype to use those to decide
                    // The first non-null body text is kept. The uri comes from the newer entry,
                    // which has the same string key as the older one.
                    val bodyText = old.bodyText ?: new.bodyText
                    UriMime(uri = new.uri, bodyText = bodyText, mimeType = mergedMimeType)
                }.values.toList()

            d("uriMimeList = $uriMimeList")

            val res = uriMimeList.map { uriMime ->
                val uri = uriMime.uri
                // This check runs after deduplication, so each distinct web URI produces at most
                // one error text.
                if (uri != null && ValueConstraints.isWeb(uri)) {
                    d("uri = isWeb()!")
                    val downloaded = if (isDownloadingWebUris) downloadWebUri(uri, uriMime.mimeType)
                    else null
                    // A web URI that is not downloaded is replaced by an error text naming it
                    downloaded
                        ?: UriMime(uri = null, bodyText = StaticStrings.errorAttachmentCanBeDownloaded + " " + uri, mimeType = mimeTypeFromClip)
                } else uriMime // Return as-is if not a web URI
            }
            d("mapToUriMime() = $res")
            return res
        }

        /**
         * Returns null when the URI fails isUri, or when neither the supplied type nor the
         * resolver gives a MIME type. The caller's mapNotNull then drops that URI.
         */
        private suspend fun mapToUriMime(contentResolver: ContentResolver, uri: Uri, mimeType_: MimeType? = null): UriMime? {
            d("uri = $uri")
            when {
                ValueConstraints.isUri(uri) -> {
                    d("uri = $uri")
                    d("mimeType_ = $mimeType_")
                    val mimeType = MimeType.getMostAccurate(
                        mimeType_,
                        MimeType.create(contentResolver, uri)
                    )
                    d("mimeType = $mimeType")
                    return mimeType?.let { mimeType ->
                        UriMime(
                            uri = uri,
                            bodyText = null,
                            mimeType = mimeType,
                        ).also { d("UriMime = $it") }
                    }
                }
                else -> {
                    return null
                }
            }
        }

        private suspend fun downloadWebUri(
            uri: Uri,
            mimeType: MimeType? = null
        ): UriMime? {
            // The name uses the known extension, so a type with ext "pdf" gives "downloaded.pdf",
            // and no type gives "downloaded.unknown".
            val file = download(uri, Filename.createOrFail("downloaded.${mimeType?.ext ?: "unknown"}"))
            d("file = $file")
            if (file != null && file.exists()) {
                d("file = exists")
                // With no type supplied, the type is detected from the downloaded file on the Main
                // dispatcher, using the stored application context.
                val mimeType = mimeType ?: withContext(Dispatchers.Main) {
                    MimeType.create(TheApp.getStorredContext(), file)
                }
                var file = file
                if (mimeType != null) {
                    d("mimeType = $mimeType file = $file")
                    val fileExtension = file.extension
                    val contentExtension = mimeType.ext
                    // When the extensions differ, the file is renamed to match the type. For
                    // example, "downloaded.unknown" detected as "jpg" is copied to
                    // "downloaded.jpg" in the same folder, and the original is deleted.
                    if (fileExtension != contentExtension) {
                        val destFile = File(file.parent, "${file.nameWithoutExtension}.${mimeType.ext}")
                        d("destFile = $destFile")
                        FileUtils.copy(file, destFile)
                        file.delete()
                        file = destFile
                    }
                    return UriMime(
                        uri = Uri.fromFile(file),
                        bodyText = null,
                        mimeType = mimeType
                    ).also { d("UriMime = $it") }
                }
            }
            // Reached when the download gives no file, the file does not exist, or no type can be
            // found. getUriFromIntent then substitutes the error text.
            return null
        }
    }
}
