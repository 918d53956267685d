/*
 * Supplies an AGConnectConfig by forwarding get() to a static helper, which calls the module's
 * provideRemoteConfig and rejects a null result.
 */
package app.di2;

import com.huawei.agconnect.remoteconfig.AGConnectConfig;

import javax.inject.Provider;

public final class AGConnectConfigFactory implements Provider {
  private final HuaweiServicesModule module;

  public AGConnectConfigFactory(HuaweiServicesModule module) {
    this.module = module;
  }

  @Override
  public AGConnectConfig get() {
    return proxyProvideAGConnectConfig(module);
  }

  public static AGConnectConfigFactory create(HuaweiServicesModule module) {
    return new AGConnectConfigFactory(module);
  }

  public static AGConnectConfig proxyProvideAGConnectConfig(HuaweiServicesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() are not handed null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
