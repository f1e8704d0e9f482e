/*
 * Click action that starts video recording after two permission steps: disk write first, then
 * camera. captureVideoRecord is called only when both are granted.
 */
package com.brinenia.tocomail.presentation.emailwrite

import android.view.View

import com.brinenia.tocoboxcommon.data.permissions.Permission
import com.brinenia.tocoboxcommon.data.permissions.PermissionCallback

class RecordVideoClick(private val handler: EmailWriteAttachmentsHandler) : Function3<View, Int, Int, Unit> {

    override fun invoke(v: View, x: Int, y: Int) {
        // If there is no fragment activity, the safe call drops the click without any request.
        handler.owner.fragmentActivity?.requestPermissionsIfNeed(Permission.WRITE_DISK, RecordVideoPermissionCallback())
    }

    inner class RecordVideoPermissionCallback : PermissionCallback {

        override fun onFinish(isGranted: Boolean) {
            if (isGranted) {
                // This step is nested, so the camera is requested only after disk access is
                // granted. A denial at either step stops the flow silently.
                handler.owner.fragmentActivity?.requestPermissionsIfNeed(Permission.CAMERA, object : PermissionCallback {
                    override fun onFinish(isGranted: Boolean) {
                        if (isGranted) {
                            handler.captureVideoRecord()
                        }
                    }
                })
            }
        }
    }

}
