/*
 * Supplies the remote configuration, authentication and analytics singletons from their
 * getInstance accessors, loading default configuration values from an XML resource before the
 * config object is handed out.
 */
package app.di2;

import android.content.Context;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import id.co.obrolia.R;

import javax.inject.Singleton;

public class HuaweiServicesModule {
    @Singleton
    AGConnectConfig provideRemoteConfig() {
        AGConnectConfig config = AGConnectConfig.getInstance();
        // Defaults are applied before returning, so values read before any fetch come from the
        // resource.
        config.applyDefault(R.xml.huawei_default_remote_config_value);
        return config;
    }

    @Singleton
    AGConnectAuth provideAuth() {
        return AGConnectAuth.getInstance();
    }

    @Singleton
    HiAnalyticsInstance provideAnalytics(Context context) {
        return HiAnalytics.getInstance(context);
    }
}
