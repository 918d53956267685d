/*
 * Builds a GameTournamentCollectionUseCase through UseCaseModule2.provideGameSessionDispatched
 * from a GameRepository2, a token fetcher and a dispatcher.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.game.GameTournamentCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import game.repository.GameRepository2;

public final class GameAuthProvider {
  public static GameTournamentCollectionUseCase provideGameAuth(UseCaseModule2 instance,
      GameRepository2 gameRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException when
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGameSessionDispatched(gameRepository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
