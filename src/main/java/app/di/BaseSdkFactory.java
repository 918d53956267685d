/*
 * Supplies the com.huawei.sa BaseSDK by calling provideAccelerationSdk on the held
 * HuaweiSdkModule; BaseSdkOrderFactory supplies a different BaseSDK type.
 */
package app.di;

import com.huawei.sa.BaseSDK;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaseSdkFactory implements Provider {
     private final HuaweiSdkModule module;

    public BaseSdkFactory(HuaweiSdkModule module) {
         this.module = module;
    }

    public static BaseSdkFactory create(HuaweiSdkModule module) {
         return new BaseSdkFactory(module);
    }

    public static BaseSDK provideBaseSdk(HuaweiSdkModule instance) {
         // A null from provideAccelerationSdk throws NullPointerException here.
         return Preconditions.checkNotNullFromProvides(instance.provideAccelerationSdk());
    }

    @Override
    public BaseSDK get() {
         return provideBaseSdk(module);
    }
}
