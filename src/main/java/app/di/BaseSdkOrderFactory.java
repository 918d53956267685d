/*
 * Supplies the com.huawei.ordervip BaseSDK from HuaweiSdkModule.provideOrderSdk; it shares its
 * simple name with the type BaseSdkFactory returns, so the import decides which one this is.
 */
package app.di;

import com.huawei.ordervip.BaseSDK;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BaseSdkOrderFactory implements Provider {
     private final HuaweiSdkModule module;

    public BaseSdkOrderFactory(HuaweiSdkModule module) {
         this.module = module;
    }

    public static BaseSdkOrderFactory create(HuaweiSdkModule module) {
         return new BaseSdkOrderFactory(module);
    }

    public static BaseSDK provideBaseSdkOrder(HuaweiSdkModule instance) {
         // A null from provideOrderSdk raises NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideOrderSdk());
    }

    @Override
    public BaseSDK get() {
         return provideBaseSdkOrder(module);
    }
}
