/*
 * Supplies an AGConnectAuth by forwarding get() to a static helper, which calls the module's
 * provideAuth and rejects a null result.
 */
package app.di2;

import com.huawei.agconnect.auth.AGConnectAuth;

import javax.inject.Provider;

public final class AGConnectAuthFactory implements Provider {
  private final HuaweiServicesModule module;

  public AGConnectAuthFactory(HuaweiServicesModule module) {
    this.module = module;
  }

  @Override
  public AGConnectAuth get() {
    // This class caches nothing, so every get() asks the module again.
    return proxyProvideAGConnectAuth(module);
  }

  public static AGConnectAuthFactory create(HuaweiServicesModule module) {
    return new AGConnectAuthFactory(module);
  }

  public static AGConnectAuth proxyProvideAGConnectAuth(HuaweiServicesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuth());
  }
}
