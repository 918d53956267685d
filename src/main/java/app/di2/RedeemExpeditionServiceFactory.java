/*
 * Provider of RedeemExpeditionService built by ServiceModule.provideRedeemExpeditionService from a
 * Retrofit resolved on each get(). The class holds only the module and the Retrofit provider, and
 * the static method can also be called directly when a Retrofit is already at hand.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.redeem.RedeemExpeditionService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedeemExpeditionServiceFactory implements Provider<RedeemExpeditionService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RedeemExpeditionServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedeemExpeditionService get() {
    return provideRedeemExpeditionService(module, retrofitProvider.get());
  }

  public static RedeemExpeditionServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RedeemExpeditionServiceFactory(module, retrofitProvider);
  }

  public static RedeemExpeditionService provideRedeemExpeditionService(ServiceModule instance,
      Retrofit retrofit) {
    // A null from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRedeemExpeditionService(retrofit));
  }
}
