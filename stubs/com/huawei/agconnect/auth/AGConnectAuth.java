// Stand-in for AppGallery Connect's AGConnectAuth, which no registry serves. Only the called members.
package com.huawei.agconnect.auth;

public class AGConnectAuth {
    private static AGConnectAuth instance;

    protected AGConnectAuth() {
    }

    /** One instance for the app, as the SDK gives. */
    public static synchronized AGConnectAuth getInstance() {
        if (instance == null) {
            instance = new AGConnectAuth();
        }
        return instance;
    }
}
