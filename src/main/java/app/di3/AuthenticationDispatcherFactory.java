package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import platform2.PlatformTournamentRepository;
import jalvalio.PlatformTournamentUseCase;

/**
 * Static only. It builds PlatformTournamentUseCase from the repository, the session token fetcher
 * and CoroutineDispatcher, passed through in that order.
 */
public final class AuthenticationDispatcherFactory {
  public static PlatformTournamentUseCase provide(UseCaseModule2 instance,
      PlatformTournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providePlatformTournamentUseCase(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
