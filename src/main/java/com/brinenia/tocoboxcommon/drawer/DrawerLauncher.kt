/*
 * Builds the location of the drawer's result bitmap: a fixed PNG filename, checked once when the
 * object loads, inside the pictures directory that StoreUtils gives for the context.
 */
package com.brinenia.tocoboxcommon.drawer

import android.content.Context
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename
import com.brinenia.tocoboxcommon.localstore.StoreUtils
import java.io.File

object DrawerLauncher {
    private const val DEFAULT_FILENAME = "drawer_result_bitmap.png"

    @JvmStatic
    val resultFilename = Filename.createOrFail(DEFAULT_FILENAME)

    @JvmStatic
    fun getResultFile(context: Context): File {
        return File(StoreUtils.getDirFile(context, StoreUtils.SubDirs.pictures.name), resultFilename.name)
    }
}
