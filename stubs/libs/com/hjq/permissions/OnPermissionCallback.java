/*
 * Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions), written from the app's
 * calls: onGranted is the single abstract method, so callers may pass a lambda.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
