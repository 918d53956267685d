/*
 * Supplies an AdsRepository on demand: it pulls an AdsRemoteService from its provider, passes it
 * to RemoteServiceModule.provideAdsRepository, and rejects a null result.
 */
package app.di;

import di.RemoteServiceModule;

import ads.AdsRepository;
import dagger.internal.Preconditions;
import id.co.obrolia.data.service.remote.ads.AdsRemoteService;

import javax.inject.Provider;

public final class AdsRepositoryFactory implements Provider {
  private final RemoteServiceModule module;

  /**
   * Resolved again on each get(), so whether the service is shared or new depends on the provider
   * passed in.
   */
  private final Provider<AdsRemoteService> adsServiceProvider;

  public AdsRepositoryFactory(RemoteServiceModule module,
      Provider<AdsRemoteService> adsServiceProvider) {
    this.module = module;
    this.adsServiceProvider = adsServiceProvider;
  }

  public static AdsRepositoryFactory create(RemoteServiceModule module,
      Provider<AdsRemoteService> adsServiceProvider) {
    return new AdsRepositoryFactory(module, adsServiceProvider);
  }

  public static AdsRepository proxyProvideAdsRepository(RemoteServiceModule instance,
      AdsRemoteService adsService) {
    // Throws NullPointerException if the module returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsRepository(adsService));
  }

  @Override
  public AdsRepository get() {
    return proxyProvideAdsRepository(module, adsServiceProvider.get());
  }
}
