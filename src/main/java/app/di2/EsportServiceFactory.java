/*
 * Resolves a Retrofit instance from retrofitProvider and hands it to
 * ServiceModule.provideEsportService to obtain an EsportService. Each get() repeats both steps, so
 * whether the service is shared depends on retrofitProvider and the module.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.esport.EsportService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EsportServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EsportServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static EsportServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EsportServiceFactory(module, retrofitProvider);
  }

  public static EsportService provideEsportService(ServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException instead of passing on a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideEsportService(retrofit));
  }

  @Override
  public EsportService get() {
    return provideEsportService(module, retrofitProvider.get());
  }
}
