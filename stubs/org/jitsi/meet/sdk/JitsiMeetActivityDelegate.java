// Stand-in for the Jitsi Meet SDK (org.jitsi.react:jitsi-meet-sdk), which no registry the build
// reaches serves. Only the members the app calls; it joins no conference.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.facebook.react.modules.core.PermissionListener;

/** Passes an activity's callbacks to the SDK; it keeps the one pending permission listener. */
public final class JitsiMeetActivityDelegate {
    private static PermissionListener permissionListener;

    private JitsiMeetActivityDelegate() {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onBackPressed() {
    }

    public static void onNewIntent(Intent intent) {
    }

    /** Hands the result to the listener of the request, once. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode,
                                          PermissionListener listener) {
        permissionListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
