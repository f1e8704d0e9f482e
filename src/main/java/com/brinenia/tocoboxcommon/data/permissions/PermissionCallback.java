/*
 * Receives the single yes/no outcome once a permission check finishes.
 */
package com.brinenia.tocoboxcommon.data.permissions;

public interface PermissionCallback {
    void onFinish(boolean isPermitted);
}
