/*
 * Provider of CityRegionService: each get() resolves a Retrofit, calls
 * ServiceModule.provideCityRegionService with it, and null-checks the result. Nothing is stored
 * besides the module and the Retrofit provider.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.redeem.CityRegionService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CityRegionServiceFactory implements Provider<CityRegionService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CityRegionServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityRegionService get() {
    // The Retrofit is looked up at call time, so the factory can be created before its Retrofit
    // source is usable.
    return provideCityRegionService(module, retrofitProvider.get());
  }

  public static CityRegionServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CityRegionServiceFactory(module, retrofitProvider);
  }

  public static CityRegionService provideCityRegionService(ServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCityRegionService(retrofit));
  }
}
