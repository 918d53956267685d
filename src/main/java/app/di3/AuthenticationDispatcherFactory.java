package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import app.dispatch.e0_2;
import platform2.PlatformTournamentRepository;
import jalvalio.PlatformTournamentUseCase;

/**
 * Static only. It builds PlatformTournamentUseCase from the repository, the session token fetcher
 * and e0_2, passed through in that order.
 */
public final class AuthenticationDispatcherFactory {
  public static PlatformTournamentUseCase provide(UseCaseModule2 instance,
      PlatformTournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      e0_2 dispatcher) {
    return Preconditions.d(instance.providePlatformTournamentUseCase(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
