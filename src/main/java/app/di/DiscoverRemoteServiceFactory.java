/*
 * Provides a DiscoverRemoteService by passing a Retrofit instance, fetched from its provider, to
 * RemoteServiceModule2.provideDiscoverService and rejecting null.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.discover.DiscoverRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoverRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Read only inside get(), so Retrofit is not requested until a service is first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DiscoverRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DiscoverRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new DiscoverRemoteServiceFactory(module, retrofitProvider);
  }

  public static DiscoverRemoteService proxyProvideDiscoverRemoteService(RemoteServiceModule2 instance,
      Retrofit retrofit) {
    // Throws NullPointerException if provideDiscoverService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoverService(retrofit));
  }

  @Override
  public DiscoverRemoteService get() {
    // Each call asks the module again, because this class keeps no instance.
    return proxyProvideDiscoverRemoteService(module, retrofitProvider.get());
  }
}
