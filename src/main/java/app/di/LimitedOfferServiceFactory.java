package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService;
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService;
import app.data.alvano.LimitedOfferDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LimitedOfferDataSource by combining the V1 and V2 limited-offer remote services through
 * RemoteServiceModule.provideLimitedOfferRepository. RepositoryModule2 has a method with the same
 * name but different arguments.
 */
public final class LimitedOfferServiceFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<LimitedOfferRemoteService> limitedOfferRemoteServiceProvider;

  private final Provider<LimitedOfferV2RemoteService> limitedOfferV2RemoteServiceProvider;

  public LimitedOfferServiceFactory(RemoteServiceModule module,
      Provider<LimitedOfferRemoteService> limitedOfferRemoteServiceProvider,
      Provider<LimitedOfferV2RemoteService> limitedOfferV2RemoteServiceProvider) {
    this.module = module;
    this.limitedOfferRemoteServiceProvider = limitedOfferRemoteServiceProvider;
    this.limitedOfferV2RemoteServiceProvider = limitedOfferV2RemoteServiceProvider;
  }

  public static LimitedOfferServiceFactory create(RemoteServiceModule module,
      Provider<LimitedOfferRemoteService> limitedOfferRemoteServiceProvider,
      Provider<LimitedOfferV2RemoteService> limitedOfferV2RemoteServiceProvider) {
    return new LimitedOfferServiceFactory(module, limitedOfferRemoteServiceProvider, limitedOfferV2RemoteServiceProvider);
  }

  public static LimitedOfferDataSource provideLimitedOfferService(RemoteServiceModule module,
      LimitedOfferRemoteService limitedOfferRemoteService,
      LimitedOfferV2RemoteService limitedOfferV2RemoteService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLimitedOfferRepository(limitedOfferRemoteService, limitedOfferV2RemoteService));
  }

  @Override
  public LimitedOfferDataSource get() {
    // V1 is resolved before V2 on every call; nothing is cached.
    return provideLimitedOfferService(module, limitedOfferRemoteServiceProvider.get(), limitedOfferV2RemoteServiceProvider.get());
  }
}
