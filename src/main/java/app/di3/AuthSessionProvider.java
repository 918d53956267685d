/*
 * Builds a SubmitTournamentCreateUseCase through UseCaseModule2.provideOpTournamentSessionBinding
 * from a tournament repository, a token fetcher and a dispatcher.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.SubmitTournamentCreateUseCase;

public final class AuthSessionProvider {
  public static SubmitTournamentCreateUseCase provideAuthSession(UseCaseModule2 instance,
      TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpTournamentSessionBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
