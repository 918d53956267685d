package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.TournamentTeamNameCheckingUseCase;

public final class SessionGatewayProvider {
  /**
   * Has only a static call, so callers must resolve all four dependencies first. If
   * provideTournamentJoinedUseCase returns null, this throws NullPointerException.
   */
  public static TournamentTeamNameCheckingUseCase provideSessionGateway(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentJoinedUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
