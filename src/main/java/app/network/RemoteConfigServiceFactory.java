/*
 * Supplies a RemoteConfigService by passing a Retrofit from the injected provider to
 * NetworkModule.provideRemoteConfigService, rejecting a null result with NullPointerException.
 */
package app.network;

import com.peldavik.commons.core.network.retrofit.api.RemoteConfigService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteConfigServiceFactory implements Provider<RemoteConfigService> {
  private final NetworkModule module;

  /**
   * Whoever constructs this factory chooses the Retrofit source. Any of the Retrofit providers in
   * this package has the matching type, so that wiring, not this class, decides which module-built
   * Retrofit the service is created from.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RemoteConfigServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteConfigService get() {
    return provideRemoteConfigService(module, retrofitProvider.get());
  }

  public static RemoteConfigServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteConfigServiceFactory(module, retrofitProvider);
  }

  public static RemoteConfigService provideRemoteConfigService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigService(retrofit));
  }
}
