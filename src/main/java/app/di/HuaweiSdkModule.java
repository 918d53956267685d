package app.di;

import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.ordervip.OrderSDK;
import com.huawei.sa.AccelerationSDK;
import com.huawei.sa.BaseSDK;
import com.huawei.sa.model.AppInfo;

import javax.inject.Singleton;

/**
 * The acceleration and order SDKs, with the server and app details that acceleration starts
 * from. The details begin empty and are filled in once the server and app are known.
 */
public class HuaweiSdkModule {

    @Singleton
    public BaseSDK provideAccelerationSdk() {
        return AccelerationSDK.getInstance();
    }

    @Singleton
    public com.huawei.ordervip.BaseSDK provideOrderSdk() {
        return OrderSDK.getInstance();
    }

    @Singleton
    public AccServerInfo provideAccServerInfo() {
        return new AccServerInfo();
    }

    @Singleton
    public AppInfo provideAppInfo() {
        return new AppInfo();
    }
}
