/*
 * Holds one analytics instance, one remote-config client and one auth client, all passed in
 * through the injected constructor, and returns them unchanged from its getters; @Singleton asks a
 * JSR-330 injector to keep one holder per scope.
 */
package app.auth3;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalServices {

    private HiAnalyticsInstance analytics;

    private AGConnectConfig remoteConfig;

    private AGConnectAuth auth;

    /**
     * The fields are set only here, so each getter returns exactly what was injected.
     */
    @Inject
    public ExternalServices(HiAnalyticsInstance hiAnalyticsInstance, AGConnectConfig huaweiRemoteConfig, AGConnectAuth huaweiConnectAuth) {
        analytics = hiAnalyticsInstance;
        remoteConfig = huaweiRemoteConfig;
        auth = huaweiConnectAuth;
    }

    public AGConnectAuth getAuth() {
        return auth;
    }
    public AGConnectConfig getRemoteConfig() {
        return remoteConfig;
    }
    public HiAnalyticsInstance getAnalytics() {
        return analytics;
    }
}
