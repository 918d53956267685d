package com.huawei.eturboutils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for the acceleration utilities.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * Whether the app holds the given permission now.
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
