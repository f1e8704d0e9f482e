/*
 * Decides whether the app's external files directory is writable, caching the verdict in a
 * file-level tri-state flag. isExternalStorageWritable checks mount state and directory existence
 * on every call, runs checkIsDirWritable's write-and-read-back test only while the flag is null,
 * and returns false at once for as long as the flag is false.
 */
@file:JvmName("StoreUtilsKtKt")

package com.brinenia.tocoboxcommon.localstore

import android.content.Context
import android.os.Environment
import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.utils.FileUtils
import java.io.File

// null until the write test has run; false once storage was found unusable
private var isExternalStorageAvailable: Boolean? = null

private fun isExternalStorageAvailable() = isExternalStorageAvailable != false

private fun setExternalStorageNotWritable(isWritable: Boolean): Boolean {
    // Stores whatever value it gets, so a passed test caches true and the test does not run again.
    isExternalStorageAvailable = isWritable
    return isWritable
}

fun isExternalStorageWritable(context: Context): Boolean {
    if (!isExternalStorageAvailable()) return false

    val extState = Environment.getExternalStorageState()

    val isExtStateMounted = Environment.MEDIA_MOUNTED == extState
    if (!isExtStateMounted) return setExternalStorageNotWritable(false)

    val dir = context.getExternalFilesDir(null)

    val isDir = dir?.isDirectory
    val isExist = dir?.exists()
    // A null dir makes isExist null, so this check passes.
    if (isExist == false) return setExternalStorageNotWritable(false)

    if (isExternalStorageAvailable == null) {
        if (!setExternalStorageNotWritable(checkIsDirWritable(dir))) return false
    }

    Logger.v {
        "isExternalStorageWritable(): state = $extState, isDir = $isDir, isExists = $isExist, dir = $dir"
    }
    // Always true here, since the unmounted case returned earlier.
    return isExtStateMounted
}

private fun checkIsDirWritable(dir: File?): Boolean {
    val file = File(dir, "testfile.txt")
    val content = "This is an external storage write test. ${file.absolutePath}"
    if (FileUtils.writeStringAsFile(content, file)) {
        val savedContent = FileUtils.fileToString(file)
        // Passing needs the exact written text read back; a partial or altered write counts as not
        // writable.
        val mark = (content == savedContent)
        file.delete()

        Logger.addCrashlyticsKey("ExternalStorageWritable", mark.toString())
        Logger.i("ExternalStorageWritable(${file.absolutePath}) = $mark")
        return mark
    } else {
        // Reached when the write itself fails; no test file is left to delete here.
        Logger.addCrashlyticsKey("ExternalStorageWritable", "FALSE")
        Logger.i("ExternalStorageWritable(${file.absolutePath}) = FALSE")
        return false
    }
}
