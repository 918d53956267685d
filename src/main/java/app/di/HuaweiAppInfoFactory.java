/*
 * Supplies an AppInfo from HuaweiSdkModule.provideAppInfo, with no other dependencies; a null
 * result raises NullPointerException.
 */
package app.di;

import com.huawei.sa.model.AppInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HuaweiAppInfoFactory implements Provider {
  private final HuaweiSdkModule module;

  public HuaweiAppInfoFactory(HuaweiSdkModule module) {
    this.module = module;
  }

  public static HuaweiAppInfoFactory create(HuaweiSdkModule module) {
    return new HuaweiAppInfoFactory(module);
  }

  public static AppInfo proxyProvideAppInfo(HuaweiSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo());
  }

  @Override
  public AppInfo get() {
    // The module method is called on every get(); this class stores nothing besides the module.
    return proxyProvideAppInfo(module);
  }
}
