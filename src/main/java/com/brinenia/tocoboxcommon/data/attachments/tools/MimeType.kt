/*
 * Describes a piece of content by a MIME string and a file extension, and maps it to an attachment
 * category. The companion builds instances from a content URI, a local file or a bare MIME string.
 * Each path fills whichever half is missing: the extension from the MIME type, the URL path or the
 * last path segment, and the MIME type from an extension table. For local video-group files with
 * no usable extension, it probes the file with MediaPlayer and caches the probe result by absolute
 * path.
 */
package com.brinenia.tocoboxcommon.data.attachments.tools

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.util.LruCache
import android.webkit.MimeTypeMap
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.count
import com.brinenia.tocoboxcommon.data.local.model.AttachmentCachedEntity
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.VideoAttach
import java.io.File
import java.util.Locale

data class MimeType(val mime: String, val ext: String) {

	/**
	 * Uses the first element of the split, or the whole mime string when the split yields nothing.
	 */
	val mimeGroup get() = MimeGroup(mime.split(*charArrayOf()).firstOrNull() ?: mime)

	/**
	 * Checks picture, then audio, then video, so the first attachment class that claims the mime
	 * wins; anything unclaimed becomes FREE.
	 */
	fun mapToAttachmentType(): AttachmentCachedEntity.Type {
		return when {
			PictureAttach.isMyContentType(mime) -> AttachmentCachedEntity.Type.PICTURE
			AudioAttach.isMyContentType(mime) -> AttachmentCachedEntity.Type.AUDIO
			VideoAttach.isMyContentType(mime) -> AttachmentCachedEntity.Type.VIDEO
			else -> AttachmentCachedEntity.Type.FREE
		}
	}

	companion object {
		@JvmField
		val anyFile = MimeType("*/*", "*")
		@JvmField
		val anyImage = MimeType("image/*", "*")
		@JvmField
		val pngImage = MimeType("image/png", "png")
		@JvmField
		val jpgImage = MimeType("image/jpg", "jpg")
		@JvmField
		val jpegImage = MimeType("image/jpeg", "jpeg")
		@JvmField
		val gifImage = MimeType("image/gif", "gif")

		@JvmField
		val audioWebm = MimeType("", "")
		@JvmField
		val videoWebm = MimeType("", "")

		@JvmStatic
		fun getMostAccurate(vararg mimes: MimeType?): MimeType? {
			return mimes.filterNotNull()
					.asSequence()
					.map { it to if (it.mime.isEmpty()) Int.MAX_VALUE else it.mime.count("*") }
					.minByOrNull { it.second }?.first
		}

		@JvmStatic
		fun create(contentResolver: ContentResolver?, uri: Uri?): MimeType? {
			if (uri == null) return null
			// The extension candidates are lazy lambdas, so later lookups run only while earlier
			// ones return null or blank. The result is null whenever no extension is found; a
			// missing mime is rebuilt from the extension.
			return mapUriToMime(contentResolver, uri).let { mime ->
				(
						sequenceOf(
								{ MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) } ,
								{ MimeTypeMap.getFileExtensionFromUrl(uri.path) } ,
								{ mapUriToExt(uri) }
						).map { it() }
								.filter { !it.isNullOrBlank() }
								.firstOrNull() ?: mime?.let { mapMimeToExt(mime) }
						).let {
					when {
						mime == null && it != null -> MimeType(mapExtToMime(it), it)
						mime != null && it != null -> MimeType(mime, it)
						else -> null
					}
				}
			}.also {
				Logger.subLog("MimeType.create() ==> $it")
				Logger.i(-1)
			}
		}

		@JvmStatic
		fun create(context: Context?, file: File?) =
			if (context != null && file != null && file.exists()) {
				val ext = file.extension.lowercase(Locale.getDefault())
				val uri = InfoCollectorImpl.mapFileToUri(context, file)
				val fileInfo = mapUriToMime(context.contentResolver, uri)?.let { MimeType(it, ext) }
				when {
					fileInfo != null && (ext == "" || ext == "unknown") && fileInfo.mimeGroup.isVideo() ->
						mapFileToMimeTypeByContent(context, file)
								?: mapExtToMime(ext)?.let { MimeType(it, ext) }
					else -> fileInfo
				}
			} else null

		@JvmStatic
		fun create(mime: String?): MimeType? {
			return if (mime != null) {
				mapMimeToExt(mime)?.let { ext -> MimeType(mime, ext) }
			} else null
		}

		private fun mapUriToMime(contentResolver: ContentResolver?, uri: Uri?): String? {
			return if (contentResolver != null && uri != null) {
				// The resolver's own type is preferred; the MediaStore MIME_TYPE column is queried
				// only when getType returns null.
				contentResolver.getType(uri)
						?: InfoCollectorImpl.fetchInfoByQuery(
								contentResolver,
								uri,
								listOf(MediaStore.MediaColumns.MIME_TYPE)
						)?.get(MediaStore.MediaColumns.MIME_TYPE)
			} else null
		}

		@SuppressLint("Recycle")
		private fun mapFileToMimeTypeByContent(context: Context, file: File): MimeType? {
			val pathKey = file.absolutePath
			// MediaPlayer.create can return null. The !! turns that into a NullPointerException
			// that is logged, and rethrown when the debug crash switch is on.
			return typeByContentCache[pathKey] ?: MediaPlayer.create(context, Uri.fromFile(file))
					.takeIf { player ->
						try {
							player!!
							true
						} catch (e: NullPointerException) {
							Logger.w(exception = e)
							if (DebugUtils.isCrashByNotFatalExceptions()) {
								Logger.e("================================================================ CrashByNotFatalExceptions ========================================================")
								throw e
							} else false
						}
					}
					?.let { player ->
						val mime = player.trackInfo
								.firstOrNull()
								?.trackType
								.let {
									// Only the first track's type is inspected; a zero video width
									// is treated as audio-only content.
									when (it) {
										MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO,
										MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
											if (player.videoWidth == 0)
												MimeType.audioWebm
											else
												MimeType.videoWebm
										}
										else -> null
									}
								}
						// The player is released before caching. Null results are not cached, so
						// failed files are probed again on each call.
						player.release()
						mime?.also { typeByContentCache.put(pathKey, it) }
					}
		}

		private fun mapExtToMime(ext: String) = when {
			PictureAttach.isMyExtension(ext) -> "image/$ext"
			AudioAttach.isMyExtension(ext) -> "audio/$ext"
			VideoAttach.isMyExtension(ext) -> "video/$ext"
			else -> when (ext) {
				"txt" -> "text/plain"
				"rtf" -> "application/rtf"
				"pdf" -> "application/pdf"

				"doc", "docx" -> "application/msword"
				"xls", "xlsx" -> "application/vnd.ms-excel"
				"ppt", "pptx" -> "application/vnd.ms-powerpoint"

				"png", "bmp" -> "image/jpeg"
				"jpg", "jpeg" -> "image/jpeg"
				"gif" -> "image/gif"
				"mp4", "avi", "mpeg", "mpg", "mpe", "mov", "3gp" -> "video/*"
				"mp3", "wav" -> "audio/x-wav"
				"zip", "rar" -> "application/zip"
				else -> "*/*"
			}
		}

		private fun mapMimeToExt(mime: String?) = mime?.split(*charArrayOf())
				?.takeIf { it.size == 2 }
				?.get(1)
				?.replace("jpeg", "jpg")
				?.replace("quicktime", "")

		/**
		 * Returns the last element of the split path, or null when the URI has no path.
		 */
		internal fun mapUriToExt(uri: Uri): String? = uri.path?.split(*charArrayOf())?.let { splitedPath ->
			if (splitedPath.isNotEmpty()) splitedPath[splitedPath.size - 1] else null
		}

		/**
		 * Holds at most 15 probe results, evicting the least recently used entries.
		 */
		private val typeByContentCache = LruCache<String, MimeType>(15)
	}
}
