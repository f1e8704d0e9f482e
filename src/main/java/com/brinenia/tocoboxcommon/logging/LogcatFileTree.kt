/*
 * Timber tree that accepts every log call and drops it, while holding a file named logcat.log
 * placed in the app's external downloads directory or, if that is missing, its internal files
 * directory.
 */
package com.brinenia.tocoboxcommon.logging

import android.content.Context
import android.os.Environment
import com.brinenia.core.android.App
import com.brinenia.core.extensions.lazyUnsync
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class LogcatFileTree
@Inject
constructor(
    app: App,
) : Timber.Tree() {

    private val context: Context = app.applicationContext

    private val logFile: File by lazyUnsync {
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files directory is used instead.
        var dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (dir == null) {
            dir = context.filesDir
        }
        // mkdir creates only the last directory level, and its result is ignored; an existing
        // directory is left as it is.
        dir.mkdir()
        File(dir, "logcat.log")
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Сообщения никуда не записываются
    }
}
