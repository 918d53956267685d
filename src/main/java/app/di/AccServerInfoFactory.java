/*
 * Dagger-style factory that supplies an AccServerInfo by asking the HuaweiSdkModule it holds;
 * get() and the static provideAccServerInfo share one path.
 */
package app.di;

import com.huawei.eturboutils.model.AccServerInfo;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AccServerInfoFactory implements Provider {
     private final HuaweiSdkModule module;

    public AccServerInfoFactory(HuaweiSdkModule module) {
         this.module = module;
    }

    public static AccServerInfoFactory create(HuaweiSdkModule module) {
         return new AccServerInfoFactory(module);
    }

    public static AccServerInfo provideAccServerInfo(HuaweiSdkModule instance) {
         // Throws NullPointerException if the module method returns null.
         return Preconditions.checkNotNullFromProvides(instance.provideAccServerInfo());
    }

    @Override
    public AccServerInfo get() {
         return provideAccServerInfo(module);
    }
}
