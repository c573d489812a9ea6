/*
 * Checks one runtime permission through ContextCompat and returns true only when it is
 * PERMISSION_GRANTED.
 */
package com.pellania.medicine.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限查询
 */
public class PermissionX {

    /**
     * 是否已授予该权限
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
