/*
 * Looks up the firebase-auth library version and returns "-1" when the version is null, empty or
 * "UNKNOWN".
 */
package firebase.auth.api;

import android.text.TextUtils;

public final class VersionInfo {
    private static String resolveVersion(String sdkName) {
        String ver = com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(sdkName);
        if(!TextUtils.isEmpty(ver) && !ver.equals("UNKNOWN")) {
            return ver;
        }
        return "-1";
    }

    static String getLibraryVersion() {
        return VersionInfo.resolveVersion("firebase-auth");
    }
}
