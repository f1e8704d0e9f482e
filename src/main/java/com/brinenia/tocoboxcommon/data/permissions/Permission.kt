/*
 * Maps the three Android runtime permissions the app uses to enum constants, and turns an array of
 * request strings into a set of them, dropping nulls and unknown names.
 */
package com.brinenia.tocoboxcommon.data.permissions

import android.Manifest

enum class Permission(val permissionName: String) {

    WRITE_DISK(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    CAMERA(Manifest.permission.CAMERA),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO);

    companion object {

        /**
         * Parse array of permissions strings into set of [Permission]
         */
        @JvmStatic
        fun parse(names: Array<String?>?): Set<Permission> =
                names
                        ?.filterNotNull()
                        ?.mapNotNull { parse(it) }
                        ?.toSet() ?: emptySet()

        /**
         * Matches the constant name without regard to case, so "camera" gives CAMERA, but
         * "android.permission.CAMERA" gives null.
         */
        @JvmStatic
        fun parse(name: String): Permission? =
                values().find { name.equals(it.name, ignoreCase = true) }

    }

}
