/*
 * Click action that asks for disk write permission and, only if it is granted, opens the handler's
 * file picker.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.view.View

import com.brinenia.tocoboxcommon.data.permissions.Permission
import com.brinenia.tocoboxcommon.data.permissions.PermissionCallback

class PickFileClick(private val handler: EmailWriteAttachmentsHandler) : Function3<View, Int, Int, Unit> {

    override fun invoke(v: View, x: Int, y: Int) {
        // If fragmentActivity is null, nothing is requested, and a denial skips picking without
        // notice.
        handler.owner.fragmentActivity?.requestPermissionsIfNeed(Permission.WRITE_DISK, PickFilePermissionCallback())
    }

    inner class PickFilePermissionCallback : PermissionCallback {

        override fun onFinish(isGranted: Boolean) {
            if (isGranted) {
                handler.pickFileFromGallery()
            }
        }
    }

}
