/*
 * Builds a SubmitTournamentEditStepOneUseCase through UseCaseModule2.provideTournamentTeamBinding
 * from a tournament repository, a token fetcher and a dispatcher.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.SubmitTournamentEditStepOneUseCase;

public final class AuthCredentialsProvider {
  public static SubmitTournamentEditStepOneUseCase provideAuthCredentials(UseCaseModule2 instance,
      TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Arguments go in the module method's order. A null result fails here with
    // NullPointerException instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentTeamBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
