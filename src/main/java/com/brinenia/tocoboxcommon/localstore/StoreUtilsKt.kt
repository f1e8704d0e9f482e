/*
 * Wipes local store data on the IO dispatcher: deleteAllStore has TheApp kill all store instances,
 * then removes each StoreUtils.SubDirs directory through deleteRecursively, a depth-first walk
 * that counts deleted files.
 */
package com.brinenia.tocoboxcommon.localstore

import android.content.Context
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.TheApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StoreUtilsKt {

    suspend fun deleteAllStore(context: Context) {
        withContext(Dispatchers.IO) {
            Logger.d("DeleteAllStore")
            TheApp.getInstance().killAllStoreInstances()
            for (dirs in StoreUtils.SubDirs.values()) {
                val storeDir = File(StoreUtils.getDir(context, dirs.name))
                deleteRecursively(storeDir)
            }
        }
    }

    /** Deletes [dir] and its contents; subdirectories rejected by [dirFilter] are kept. Returns the number of deleted files. */
    suspend fun deleteRecursively(dir: File, dirFilter: ((File) -> Boolean)? = null): Int {
        return deleteRecursively(dir, 0, dirFilter)
    }

    private suspend fun deleteRecursively(dir: File, deleted: Int, dirFilter: ((File) -> Boolean)?): Int {
        var localDeleted = deleted
        // A non-directory counts as one deletion whether or not delete() succeeds.
        if (!dir.isDirectory) {
            dir.delete()
            return localDeleted + 1
        }

        // list() returns null when the directory cannot be read; dir is then deleted if possible
        // and nothing is counted.
        val children: Array<String> = dir.list() ?: run {
            dir.delete()
            return localDeleted
        }

        // Files always pass; a subdirectory passes only when dirFilter is null or returns true.
        for (child in children.map { File(dir, it) }.filter { !it.isDirectory || dirFilter?.invoke(it) != false }) {
            localDeleted += deleteRecursively(child, deleted, dirFilter)
        }
        // delete() fails on a non-empty directory, so dir stays when filtered subdirectories
        // remain; two files plus a subdirectory holding one file returns 3.
        dir.delete()

        return localDeleted
    }
}
