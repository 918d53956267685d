package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.extra_bonus.PelbeVexRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the PelbeVexRemoteService that RemoteServiceModule2.providePelbeVexService creates
 * from a Retrofit instance.
 */
public final class PelbeVexRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public PelbeVexRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PelbeVexRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new PelbeVexRemoteServiceFactory(module, retrofitProvider);
  }

  public static PelbeVexRemoteService proxyProvidePelbeVexRemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePelbeVexService(retrofit));
  }

  /**
   * Nothing is cached here. Each call resolves Retrofit again and asks the module again.
   */
  @Override
  public PelbeVexRemoteService get() {
    return proxyProvidePelbeVexRemoteService(module, retrofitProvider.get());
  }
}
