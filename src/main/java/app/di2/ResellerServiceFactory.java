/*
 * Adapts ServiceModule.provideResellerService into a Provider of ResellerService; get() resolves
 * the Retrofit each time and keeps no service instance, so every call goes back to the module.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.reseller.ResellerService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ResellerServiceFactory implements Provider<ResellerService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ResellerServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResellerService get() {
    return provideResellerService(module, retrofitProvider.get());
  }

  public static ResellerServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ResellerServiceFactory(module, retrofitProvider);
  }

  public static ResellerService provideResellerService(ServiceModule instance, Retrofit retrofit) {
    // A null from the module becomes NullPointerException, so dependants never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideResellerService(retrofit));
  }
}
