/*
 * Creates an OtherRemoteService from a Retrofit instance via
 * RemoteServiceModule2.provideOtherService. OtherRepositoryFactory and
 * BoosterRemoteDataSourceFactory both take this type as an input.
 */
package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OtherRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  /**
   * Retrofit is fetched on each call to get(), not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OtherRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OtherRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new OtherRemoteServiceFactory(module, retrofitProvider);
  }

  public static OtherRemoteService proxyProvideOtherRemoteService(RemoteServiceModule2 instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherService(retrofit));
  }

  @Override
  public OtherRemoteService get() {
    return proxyProvideOtherRemoteService(module, retrofitProvider.get());
  }
}
