package app.di3;

import app.config.LanguageCodeUseCase;
import app.profile.TournamentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import tournament2.RalmeToSubmittingUseCase;

public final class DeviceStateFactory implements Provider {
  /**
   * Builds a RalmeToSubmittingUseCase from already resolved dependencies. The dispatcher
   * comes first here, and a null module result throws NullPointerException.
   */
  public static RalmeToSubmittingUseCase create(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher, TournamentRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentDetailBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
