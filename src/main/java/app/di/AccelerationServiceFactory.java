/*
 * Supplies an AccelerationRemoteSource for dependency injection. It pulls a Context, a Gson
 * instance, an SDK client, server info and app info from their providers and passes them to
 * BoosterModule.provideAccelerationRemoteService. get asks every provider for a value on each call
 * and keeps nothing, so whether instances are shared depends on the providers given. The static
 * provideAccelerationService does the same build without a factory, for callers that already hold
 * the arguments.
 */
package app.di;

import di.BoosterModule;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.eturboutils.model.AccServerInfo;
import com.huawei.sa.BaseSDK;
import com.huawei.sa.model.AppInfo;

import booster.remote.AccelerationRemoteSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccelerationServiceFactory implements Provider {
  private final BoosterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BaseSDK> accelerationSDKProvider;

  private final Provider<AccServerInfo> accServerInfoProvider;

  private final Provider<AppInfo> appInfoProvider;

  public AccelerationServiceFactory(BoosterModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<BaseSDK> accelerationSDKProvider,
      Provider<AccServerInfo> accServerInfoProvider, Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.accelerationSDKProvider = accelerationSDKProvider;
    this.accServerInfoProvider = accServerInfoProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public AccelerationRemoteSource get() {
    // Arguments are evaluated left to right, so the providers are queried in the order of the
    // module method's parameters.
    return provideAccelerationService(module, contextProvider.get(), gsonProvider.get(), accelerationSDKProvider.get(), accServerInfoProvider.get(), appInfoProvider.get());
  }

  public static AccelerationServiceFactory create(BoosterModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<BaseSDK> accelerationSDKProvider, Provider<AccServerInfo> accServerInfoProvider,
      Provider<AppInfo> appInfoProvider) {
    return new AccelerationServiceFactory(module, contextProvider, gsonProvider, accelerationSDKProvider, accServerInfoProvider, appInfoProvider);
  }

  public static AccelerationRemoteSource provideAccelerationService(BoosterModule instance,
      Context context, Gson gson, BaseSDK accelerationSDK, AccServerInfo accServerInfo,
      AppInfo appInfo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccelerationRemoteService(context, gson, accelerationSDK, accServerInfo, appInfo));
  }
}
