package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.service.remote.limited_offer.AlvaNoRemoteService;
import id.co.obrolia.data.service.remote.limited_offer.AlvaNoV2RemoteService;
import app.data.alvano.AlvaNoDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AlvaNoDataSource by combining the V1 and V2 limited-offer remote services through
 * RemoteServiceModule.provideAlvaNoRepository. RepositoryModule2 has a method with the same
 * name but different arguments.
 */
public final class AlvaNoServiceFactory implements Provider {
  private final RemoteServiceModule module;

  private final Provider<AlvaNoRemoteService> alvaNoRemoteServiceProvider;

  private final Provider<AlvaNoV2RemoteService> alvaNoV2RemoteServiceProvider;

  public AlvaNoServiceFactory(RemoteServiceModule module,
      Provider<AlvaNoRemoteService> alvaNoRemoteServiceProvider,
      Provider<AlvaNoV2RemoteService> alvaNoV2RemoteServiceProvider) {
    this.module = module;
    this.alvaNoRemoteServiceProvider = alvaNoRemoteServiceProvider;
    this.alvaNoV2RemoteServiceProvider = alvaNoV2RemoteServiceProvider;
  }

  public static AlvaNoServiceFactory create(RemoteServiceModule module,
      Provider<AlvaNoRemoteService> alvaNoRemoteServiceProvider,
      Provider<AlvaNoV2RemoteService> alvaNoV2RemoteServiceProvider) {
    return new AlvaNoServiceFactory(module, alvaNoRemoteServiceProvider, alvaNoV2RemoteServiceProvider);
  }

  public static AlvaNoDataSource provideAlvaNoService(RemoteServiceModule module,
      AlvaNoRemoteService alvaNoRemoteService,
      AlvaNoV2RemoteService alvaNoV2RemoteService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAlvaNoRepository(alvaNoRemoteService, alvaNoV2RemoteService));
  }

  @Override
  public AlvaNoDataSource get() {
    // V1 is resolved before V2 on every call; nothing is cached.
    return provideAlvaNoService(module, alvaNoRemoteServiceProvider.get(), alvaNoV2RemoteServiceProvider.get());
  }
}
