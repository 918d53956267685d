/*
 * Supplies the ads remote service on demand: get() pulls a Retrofit from the injected provider and
 * hands it to ServiceModule.provideAdsRemoteService, whose result must not be null.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.service.remote.ads.AdsRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdsRemoteServiceFactory implements Provider<AdsRemoteService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdsRemoteServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsRemoteService get() {
    // No instance is kept here, so each get() asks retrofitProvider again and has the module build
    // another service.
    return provideAdsRemoteService(module, retrofitProvider.get());
  }

  public static AdsRemoteServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AdsRemoteServiceFactory(module, retrofitProvider);
  }

  public static AdsRemoteService provideAdsRemoteService(ServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRemoteService(retrofit));
  }
}
