/*
 * Holds only a static helper. It asks UseCaseModule2.provideTournamentInvoiceBinding for a
 * TournamentInvoiceUseCase built from a repository, a token fetcher and a dispatcher. It keeps no
 * state and has no provider-based get, so callers must pass ready instances, and a null from the
 * module throws.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import tournament2.TournamentInvoiceUseCase;
import app.profile.TournamentRepository;

public final class OperationDispatcherFactory {

  public static TournamentInvoiceUseCase provideTournamentInvoiceUseCase(
      UseCaseModule2 instance, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentInvoiceBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
