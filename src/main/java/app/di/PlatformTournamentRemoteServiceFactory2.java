/*
 * Supplies a PlatformRemoteDataSource by passing a PlatformTournamentRemoteService to
 * RemoteServiceModule's providePlatformTournamentRepository. The service is taken from its
 * provider only when get() runs. The static providePlatformTournamentRemoteService can also be
 * called with a service already in hand, and it applies the null check.
 */
package app.di;

import di.RemoteServiceModule;

import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService;
import app.datasource.platform.PlatformRemoteDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformTournamentRemoteServiceFactory2 implements Provider {
  private final RemoteServiceModule module;

  /**
   * Source of the service handed to the module; it is read once per get() call.
   */
  private final Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider;

  public PlatformTournamentRemoteServiceFactory2(RemoteServiceModule module,
      Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider) {
    this.module = module;
    this.platformTournamentRemoteServiceProvider = platformTournamentRemoteServiceProvider;
  }

  public static PlatformTournamentRemoteServiceFactory2 create(RemoteServiceModule module,
      Provider<PlatformTournamentRemoteService> platformTournamentRemoteServiceProvider) {
    return new PlatformTournamentRemoteServiceFactory2(module, platformTournamentRemoteServiceProvider);
  }

  public static PlatformRemoteDataSource providePlatformTournamentRemoteService(
      RemoteServiceModule module, PlatformTournamentRemoteService platformTournamentRemoteService) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providePlatformTournamentRepository(platformTournamentRemoteService));
  }

  @Override
  public PlatformRemoteDataSource get() {
    // Nothing is cached, so each call fetches the service and builds through the module again.
    return providePlatformTournamentRemoteService(module, platformTournamentRemoteServiceProvider.get());
  }
}
