/*
 * Supplies PinService by passing a provided Retrofit to ServiceModule.providePinService, which
 * takes the same user_retrofit qualifier as ProfileService.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.pin.PinService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PinServiceFactory implements Provider<PinService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PinServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PinService get() {
    // Each get() requests a Retrofit again and creates another service through the module; no
    // instance is held here.
    return providePinService(module, retrofitProvider.get());
  }

  public static PinServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PinServiceFactory(module, retrofitProvider);
  }

  public static PinService providePinService(ServiceModule instance, Retrofit retrofit) {
    // A null module result surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePinService(retrofit));
  }
}
