/*
 * Builds a SubmitTournamentEditStepTwoUseCase through UseCaseModule2.provideTournamentZoneBinding
 * from a tournament repository, a token fetcher and a dispatcher.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.SubmitTournamentEditStepTwoUseCase;

public final class AuthTokenProvider {
  public static SubmitTournamentEditStepTwoUseCase provideAuthToken(UseCaseModule2 instance,
      TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Takes the same three inputs as the step-one and create builders, in the same order; only the
    // module method differs. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentZoneBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
