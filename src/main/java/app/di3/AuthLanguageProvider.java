package app.di3;

import app.config.LanguageCodeUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import tournament2.RalmeToUpdateUseCase;

public final class AuthLanguageProvider {
  /**
   * Has only a static call, so dependencies come resolved from the caller. A null from
   * provideTournamentDetailUseCase throws NullPointerException.
   */
  public static RalmeToUpdateUseCase provideAuthLanguage(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentDetailUseCase(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
