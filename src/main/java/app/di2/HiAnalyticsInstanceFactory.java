/*
 * Supplies a HiAnalyticsInstance built by the module's provideAnalytics from an Android Context.
 * The Context comes from an injected provider. get() resolves it and passes it through the static
 * proxy, which rejects a null instance.
 */
package app.di2;

import android.content.Context;

import com.huawei.hms.analytics.HiAnalyticsInstance;

import javax.inject.Provider;

public final class HiAnalyticsInstanceFactory implements Provider {
  private final HuaweiServicesModule module;

  private final Provider<Context> contextProvider;

  public HiAnalyticsInstanceFactory(HuaweiServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HiAnalyticsInstance get() {
    // The Context provider is queried on each call, so the module sees whatever Context that
    // provider returns at the time.
    return proxyProvideHiAnalyticsInstance(module, contextProvider.get());
  }

  public static HiAnalyticsInstanceFactory create(HuaweiServicesModule module,
      Provider<Context> contextProvider) {
    return new HiAnalyticsInstanceFactory(module, contextProvider);
  }

  public static HiAnalyticsInstance proxyProvideHiAnalyticsInstance(HuaweiServicesModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}
