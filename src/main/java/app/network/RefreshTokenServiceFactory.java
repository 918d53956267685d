/*
 * Supplies a RefreshTokenService by taking a Retrofit from the injected provider and asking
 * NetworkModule.provideRefreshTokenService to build the service from it. Which Retrofit is used
 * depends on the provider wired in at creation.
 */
package app.network;

import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RefreshTokenServiceFactory implements Provider<RefreshTokenService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RefreshTokenServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshTokenService get() {
    // The Retrofit is fetched on every call, so each get() may build the service over a different
    // Retrofit instance. A null service from the module raises NullPointerException.
    return provideRefreshTokenService(module, retrofitProvider.get());
  }

  public static RefreshTokenServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RefreshTokenServiceFactory(module, retrofitProvider);
  }

  public static RefreshTokenService provideRefreshTokenService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenService(retrofit));
  }
}
