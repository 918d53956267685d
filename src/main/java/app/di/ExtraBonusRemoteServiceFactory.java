package app.di;

import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the ExtraBonusRemoteService that RemoteServiceModule2.provideExtraBonusService creates
 * from a Retrofit instance.
 */
public final class ExtraBonusRemoteServiceFactory implements Provider {
  private final RemoteServiceModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  public ExtraBonusRemoteServiceFactory(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ExtraBonusRemoteServiceFactory create(RemoteServiceModule2 module,
      Provider<Retrofit> retrofitProvider) {
    return new ExtraBonusRemoteServiceFactory(module, retrofitProvider);
  }

  public static ExtraBonusRemoteService proxyProvideExtraBonusRemoteService(
      RemoteServiceModule2 instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtraBonusService(retrofit));
  }

  /**
   * Nothing is cached here. Each call resolves Retrofit again and asks the module again.
   */
  @Override
  public ExtraBonusRemoteService get() {
    return proxyProvideExtraBonusRemoteService(module, retrofitProvider.get());
  }
}
