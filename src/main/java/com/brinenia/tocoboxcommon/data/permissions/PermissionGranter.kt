/*
 * Asks the user for one runtime permission as soon as it is constructed, then passes a granted or
 * denied flag to the callback. The answer arrives only if the activity forwards its
 * onRequestPermissionsResult calls to this object.
 */
package com.brinenia.tocoboxcommon.data.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.brinenia.core.android.debugtools.isM_API23OrLater

/**
 * Requests a single permission on creation and reports the outcome to [callback].
 */
class PermissionGranter(
        activity: Activity,
        permission: Permission,
        private var callback: PermissionCallback?)
    : ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        private const val REQUEST_CODE_PERMISSION_REQUEST = 200
    }

    init {
        // Below API 23, or when the permission is already granted, no dialog is shown and the
        // callback fires with true before the constructor returns.
        if (isM_API23OrLater() &&
                activity.checkSelfPermission(permission.permissionName) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                    arrayOf(permission.permissionName),
                    REQUEST_CODE_PERMISSION_REQUEST)
        } else {
            callback?.onFinish(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION_REQUEST -> {
                // An empty result array, as when the request is interrupted, yields false.
                val granted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
                callback?.onFinish(granted)
            }
        }
    }
}
