// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.util;

import android.os.Build;

/** The device's Android version. */
public final class BuildVersionUtil {
    public static final String OS_VERSION_NAME = Build.VERSION.RELEASE;

    private BuildVersionUtil() {
    }

    public static boolean isOreoLower() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
