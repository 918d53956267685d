/*
 * Supplies a RedeemMerchandiseService built by the module's provideRedeemMerchandiseService from a
 * Retrofit, which an injected provider supplies. get() resolves the Retrofit and forwards it
 * through the static proxy, which refuses a null service.
 */
package app.di2;

import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedeemMerchandiseServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RedeemMerchandiseServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedeemMerchandiseService get() {
    // The Retrofit provider is queried on every call, and the service it yields is not kept by
    // this factory.
    return proxyProvideRedeemMerchandiseService(module, retrofitProvider.get());
  }

  public static RedeemMerchandiseServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RedeemMerchandiseServiceFactory(module, retrofitProvider);
  }

  /**
   * Public and static, so a service can be made from an existing Retrofit without building the
   * factory.
   */
  public static RedeemMerchandiseService proxyProvideRedeemMerchandiseService(
      ServiceModule instance, Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRedeemMerchandiseService(retrofit));
  }
}
