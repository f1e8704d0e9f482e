/*
 * Implements LocalCache on a Glide DiskLruCache that holds one file per Key.key. Saving streams
 * the item into an editor's file and commits it; loading hands that file's stream to a
 * caller-supplied creator that rebuilds the item. While DebugUtils.debugFakeMIMEFile() returns a
 * file, saves are skipped and every lookup answers with that file.
 */
package com.brinenia.tocoboxcommon.data.cache

import android.content.Context
import com.bumptech.glide.disklrucache.DiskLruCache
import com.brinenia.core.android.debugtools.DebugUtils
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiskCache(
    val tag: String,
    context: Context,
    subDir: StoreUtils.SubDirs,
    maxSize: Long
) : LocalCache {

    init {
        Logger.d("Creating of DiskLruCache<$tag>($subDir) [${hashCode()}]")
    }

    private val cacheDir = StoreUtils.getCacheDir(context, subDir)
    /**
     * App version 1 and one value per entry, so each entry's data is always getFile(0).
     */
    private val diskCache = DiskLruCache.open(cacheDir, 1, 1, maxSize)

    override suspend fun saveToCache(value: CachedItem) {
        if (DebugUtils.debugFakeMIMEFile() != null) return
        val key = value.key
        withContext(Dispatchers.IO) {
            // edit returns null while another edit of this key is open; the save is then skipped
            // and only logged.
            val editor = diskCache.edit(key.key)
            if (editor != null) {
                try {
                    val file = editor.getFile(0)
                    Logger.v { "DiskLruCache<$tag> saveToDiskCache file=${file.absolutePath}" }
                    FileOutputStream(file).use { fos ->
                        value.writeTo(fos)
                        fos.flush()
                    }
                    editor.commit()
                } finally {
                    // If writeTo or flush throws, commit is never reached and this discards the
                    // partial file; after a successful commit it does nothing.
                    editor.abortUnlessCommitted()
                }
                Logger.i("DiskLruCache<$tag>.saveToCache()[DS]: saved to disk (${getCacheInfo()}) key=$key")
            } else {
                Logger.e("DiskLruCache<$tag>.saveToCache()[DS]: editor in NULL (${getCacheInfo()}) key=$key")
            }
        }
    }

    override suspend fun loadFromCache(key: Key, creator: (InputStream) -> CachedItem?): CachedItem? = withContext(Dispatchers.IO) {
        val file = DebugUtils.debugFakeMIMEFile() ?: diskCache[key.key]?.getFile(0)
        if (file != null) {
            Logger.v { "DiskLruCache<$tag> loadFromDiskCache file=${file.absolutePath}" }
            // An indexed entry whose file is gone counts as a miss.
            if (!file.exists()) return@withContext null
            // A null from creator is also a miss; the load is logged only when an item was built.
            creator(FileInputStream(file))?.apply {
                Logger.i("DiskLruCache<$tag>.loadFromCache()[DL]: loaded from disk(${getCacheInfo()}) key=$key")
            }
        } else {
            null
        }
    }

    override fun isCached(key: Key): Boolean {
        if (DebugUtils.debugFakeMIMEFile() != null) return true
        return diskCache[key.key]?.getFile(0)?.exists() ?: false
    }

    override fun getCacheInfo(): String {
        val value = diskCache.size()
        val maxSize = diskCache.maxSize
        // Integer percentage, e.g. 50 used of 200 gives 25.
        val value2 = 100 * value / maxSize
        return "$value / $maxSize ($value2%) ${cacheDir.run { if (isDirectory) list()!!.size else 0 }} files"
    }
}
