/*
 * Supplies a PlanRemoteSource for injection through BoosterModule.provideOrderRemoteService,
 * feeding it a Context, a Gson instance and an order SDK client taken from providers. Each get
 * call resolves all three anew and null-checks the module's result, so the factory itself holds no
 * built service.
 */
package app.di;

import di.BoosterModule;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.ordervip.BaseSDK;

import booster.remote.PlanRemoteSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderServiceFactory implements Provider {
  private final BoosterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BaseSDK> orderSkdProvider;

  public OrderServiceFactory(BoosterModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<BaseSDK> orderSkdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.orderSkdProvider = orderSkdProvider;
  }

  @Override
  public PlanRemoteSource get() {
    return provideOrderService(module, contextProvider.get(), gsonProvider.get(), orderSkdProvider.get());
  }

  public static OrderServiceFactory create(BoosterModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<BaseSDK> orderSkdProvider) {
    return new OrderServiceFactory(module, contextProvider, gsonProvider, orderSkdProvider);
  }

  public static PlanRemoteSource provideOrderService(BoosterModule instance, Context context,
      Gson gson, BaseSDK orderSkd) {
    // Throws NullPointerException when the module returns null; otherwise it returns the module's
    // object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRemoteService(context, gson, orderSkd));
  }
}
